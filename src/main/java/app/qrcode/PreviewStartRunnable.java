/*
 * Starts the camera preview for a ScannerFragment in one of two ways chosen by kind. Kind 0 defers
 * the permission check and binding to the preview view's queue. Any other kind switches the screen
 * back to the scanner layout and binds again.
 */
package app.qrcode;

import android.app.Activity;
import android.view.View;

import androidx.camera.view.PreviewView;

import kotlin.jvm.internal.Intrinsics;

public final class PreviewStartRunnable implements Runnable {

	public final int kind;
	public final ScannerFragment owner;

	public PreviewStartRunnable(ScannerFragment owner, int kind) {
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final void run() {
		int kind = this.kind;
		ScannerFragment owner = this.owner;
		switch (kind) {
			case 0:
				Intrinsics.checkNotNullParameter(owner, "this$0");
				View view = owner.cameraPreviewContainer;
				if (view == null) {
					Intrinsics.throwUninitializedPropertyAccessException("cameraPreviewContainer");
					throw null;
				}
				// View.post queues the check on the UI thread, so it runs after onCreateView,
				// which calls this, has returned.
				view.post(new CameraStartRunnable(owner, 0));
					return;
			default:
				Intrinsics.checkNotNullParameter(owner, "this$0");
				Activity activity = owner.activity;
				if (activity != null) {
					activity.runOnUiThread(new UiUpdateRunnable(true, owner));
				} else {
					Intrinsics.throwUninitializedPropertyAccessException("activity");
					throw null;
				}
				PreviewView previewView = owner.cameraPreviewContainer;
				if (previewView == null) {
					Intrinsics.throwUninitializedPropertyAccessException("cameraPreviewContainer");
					throw null;
				}
				// A width of 0, as before layout, falls back to 900. A width of 1080 is passed on
				// as 1080.
				owner.bindPreview(previewView, previewView.getWidth() != 0 ? owner.cameraPreviewContainer.getWidth() : 900);
					return;
		}
	}
}
