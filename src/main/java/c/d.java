package c;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

// The StartActivityForResult contract.
public final class d extends ActivityResultContract<Intent, androidx.activity.result.ActivityResult> {
    public final ActivityResultContracts.StartActivityForResult a = new ActivityResultContracts.StartActivityForResult();

    @Override
    public Intent createIntent(Context context, Intent input) {
        return a.createIntent(context, input);
    }

    @Override
    public androidx.activity.result.ActivityResult parseResult(int resultCode, Intent intent) {
        return a.parseResult(resultCode, intent);
    }
}
