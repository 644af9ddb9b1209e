/*
 * Removes one starred entry when its delete button is clicked. The row leaves the adapter's list
 * and the RecyclerView is notified on the calling thread, and then DeleteStarTask is launched to
 * remove the stored copy.
 */
package starlist;

import android.view.View;

import app.star.StarContent;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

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
      Intrinsics.checkNotNullParameter(starAdapter, "this$0");
      StarContent content = starContent;
      Intrinsics.checkNotNullParameter(content, "$starContent");
      // The item's current index is reported, not the bind-time position, since earlier removals
      // shift rows without rebinding them. The stored deletion then runs in the background.
      int index = starAdapter.items.indexOf(content);
      // remove(Object) takes out the first element equal to content, which matches the index found
      // just above.
      starAdapter.items.remove(content);
      starAdapter.notifyItemRemoved(index);
      // Each click builds a fresh IO-dispatcher scope, so the task is not tied to any lifecycle
      // and the list change does not wait for it.
      BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteStarTask(starAdapter, content, null));
   }
}
