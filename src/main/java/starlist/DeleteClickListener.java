package starlist;

import android.view.View;

import androidx.activity.w_2;

import f6.b0_2;
import f6.k0_2;

import app.star.StarContent;

import x5.g_2;

public final class DeleteClickListener
   implements View.OnClickListener {
   public final StarContent starContent;
   public final StarAdapter adapter;
   public final int position;

   public DeleteClickListener(StarAdapter adapter, StarContent starContent,int position) {
      this.adapter = adapter;
      this.starContent = starContent;
      this.position = position;
   }


   @Override
   public final void onClick(View view) {
      StarAdapter starAdapter = adapter;
      g_2.e(starAdapter, "this$0");
      StarContent content = starContent;
      g_2.e(content, "$starContent");
      // The item's current index is reported, not the bind-time position, since earlier removals
      // shift rows without rebinding them. The stored deletion then runs in the background.
      int index = starAdapter.items.indexOf(content);
      starAdapter.items.remove(content);
      starAdapter.notifyItemRemoved(index);
      w_2.E(b0_2.a(k0_2.a), 0, new DeleteStarTask(starAdapter, content, null), 3);
   }
}
