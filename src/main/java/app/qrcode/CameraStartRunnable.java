/*
 * Runs one of two camera steps for a ScannerFragment, chosen by kind. Kind 0 checks the camera
 * permission and then either binds the preview at the preview view's current width or asks for the
 * permission. Any other kind takes the camera provider from its future and unbinds all of its use
 * cases. Both read fields that onCreateView sets, so neither may run before it.
 */
package app.qrcode;

import androidx.camera.view.PreviewView;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentActivity;
import androidx.core.content.ContextCompat;
import androidx.camera.core.impl.utils.futures.FutureChain;
import androidx.camera.lifecycle.ProcessCameraProvider;
import android.Manifest;
import android.content.pm.PackageManager;

public final class CameraStartRunnable implements Runnable {

	/**
	 * 0 starts the preview; any other value stops the camera.
	 */
	public final int kind;
	public final ScannerFragment owner;

	public CameraStartRunnable(ScannerFragment scannerFragment, int kind) {
		this.kind = kind;
		this.owner = scannerFragment;
	}

	@Override
	public final void run() {
		int kind = this.kind;
		ScannerFragment owner = this.owner;
		switch (kind) {
			case 0:
				Intrinsics.checkNotNullParameter(owner, "this$0");
				FragmentActivity activity = owner.activity;
				if (activity != null) {
					boolean granted = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
					if (granted) {
						PreviewView previewView = owner.cameraPreviewContainer;
						if (previewView == null) {
							Intrinsics.throwUninitializedPropertyAccessException("cameraPreviewContainer");
							throw null;
						}
						// Binding happens here only when the permission is already held.
						owner.bindPreview(previewView, previewView.getWidth());
					} else {
						owner.permissionLauncher.launch(Manifest.permission.CAMERA);
					}
					return;
				}
				Intrinsics.throwUninitializedPropertyAccessException("activity");
				throw null;
			default:
				Intrinsics.checkNotNullParameter(owner, "this$0");
				FutureChain<ProcessCameraProvider> future = owner.cameraProviderFuture;
				if (future == null) {
					Intrinsics.throwUninitializedPropertyAccessException("cameraProviderFuture");
					throw null;
				}
				// When this runs as a listener of the same future, as displayResult arranges,
				// get() returns without waiting. Only unbindAll is inside the try, so a failure
				// from get() propagates.
				ProcessCameraProvider cameraProvider = future.get();
				try {
					cameraProvider.unbindAll();
				} catch (Exception e) {
					e.printStackTrace();
				}
					return;
		}
	}
}
