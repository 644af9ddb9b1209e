/*
 * Runs a QR scanning screen that alternates between a live camera preview and a result panel.
 * onCreateView wires the views, starts the shared CameraX initialization, derives a provider
 * future from it and then posts the first permission check and preview binding. A result passed to
 * displayResult is stored, the camera is unbound once the provider is ready, the result panel is
 * shown and the star state is cleared; the scan-again control swaps back and binds again. Camera
 * steps wait on cameraProviderFuture and run on the main executor, and the background executor
 * lives from onCreateView to onDestroyView.
 */
package app.qrcode;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gliesestudio.qrcode.R;
import com.gliesestudio.qrcode.view.FlashButtonView;
import com.google.android.material.button.MaterialButton;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.qrcode2.ScanRepository;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineScope;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import android.content.Intent;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraX;
import androidx.camera.core.impl.utils.futures.FutureChain;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.lifecycle.CameraXInitializeResolver;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Camera scanning screen with a result view. Views, activity, camera future and executor are set
 * only in onCreateView, and reading any of them earlier throws through the null checks.
 */
public final class ScannerFragment extends Fragment {
	public static final int defaultFlag = 0;
	/**
	 * Completes with the provider once CameraX initialization finishes. bindPreview and
	 * displayResult attach listeners to it instead of blocking.
	 */
	public FutureChain<ProcessCameraProvider> cameraProviderFuture;
	/**
	 * Created in each onCreateView and shut down in onDestroyView, so each view lifetime gets its
	 * own thread.
	 */
	public ExecutorService cameraExecutor;
	public FragmentActivity activity;
	public PreviewView cameraPreviewContainer;
	public TextView headerText;
	public ConstraintLayout scannerLayout;
	public ConstraintLayout resultLayout;
	public TextView resultTextView;
	public MaterialButton extraButton;
	/**
	 * The last text passed to displayResult, null before the first scan. The share and star
	 * controls do nothing while it is null.
	 */
	public String scannedResult;
	public ImageButton starButton;
	/**
	 * StarClickListener picks the button colors from whether this is null. displayResult resets it
	 * to null and restores the main-tint, no-background look.
	 */
	public String starredValue;
	public final ScanRepository qrHelper = ScanRepository.INSTANCE;
	public ActivityResultLauncher<Intent> imagePickerLauncher;
	public Camera camera;
	/**
	 * Registered in the constructor, before the fragment is created, as registerForActivityResult
	 * requires. CameraStartRunnable launches it when the camera permission is missing.
	 */
	public final ActivityResultLauncher<String> permissionLauncher;

	/**
	 * Binding waits for the camera provider future and runs on the executor obtained from the
	 * activity. Calling this before onCreateView has run throws.
	 */
	public final void bindPreview(PreviewView view, int width) {
		ListenableFuture<ProcessCameraProvider> listenableFuture = cameraProviderFuture;
		if (listenableFuture != null) {
			BindPreviewRunnable previewTask = new BindPreviewRunnable(width, 2, this, view);
			FragmentActivity fragmentActivity = activity;
			if (fragmentActivity != null) {
				// The task runs on the main thread after the future completes, or soon after this
				// call if it has already completed. The width reaches it unchanged.
				listenableFuture.addListener(previewTask, ContextCompat.getMainExecutor(fragmentActivity));
			} else {
				Intrinsics.throwUninitializedPropertyAccessException("activity");
				throw null;
			}
		} else {
			Intrinsics.throwUninitializedPropertyAccessException("cameraProviderFuture");
			throw null;
		}
	}

	public final void displayResult(String result) {
		// Logs the lines as a list, so the text a, a newline and then b logs as [a, b].
		Log.d("ContentValues", "Scanned Result: " + StringsKt.split(result, new String[]{"\n"}, false, 0));
		// Stored first so that the share and star controls see the new text.
		scannedResult = result;
		TextView textView = resultTextView;
		if (textView != null) {
			textView.setText(result);
			ListenableFuture<ProcessCameraProvider> listenableFuture = cameraProviderFuture;
			if (listenableFuture != null) {
				FragmentActivity fragmentActivity = activity;
				if (fragmentActivity != null) {
					// Stops the camera only once the provider exists; CameraStartRunnable kind 1
					// then unbinds every use case on the main thread.
					listenableFuture.addListener(new CameraStartRunnable(this, 1), ContextCompat.getMainExecutor(fragmentActivity));
					Activity currentActivity = activity;
					if (currentActivity == null) {
						Intrinsics.throwUninitializedPropertyAccessException("activity");
						throw null;
					}
					// false selects the result panel and its header. When this is already the UI
					// thread it runs at once, before the star reset below.
					currentActivity.runOnUiThread(new UiUpdateRunnable(false, this));
					// Only a value that was set needs resetting; the star button then shows the
					// main tint with no background.
					if (starredValue != null) {
						starredValue = null;
						ImageButton imageButton = starButton;
						if (imageButton != null) {
							ImageViewCompat.setImageTintList(imageButton, ColorStateList.valueOf(ContextCompat.getColor(imageButton.getContext(), R.color.main)));
							View view = starButton;
							if (view != null) {
								view.setBackgroundTintList(null);
							} else {
								Intrinsics.throwUninitializedPropertyAccessException("starButton");
								throw null;
							}
						} else {
							Intrinsics.throwUninitializedPropertyAccessException("starButton");
							throw null;
						}
					}
					// Runs directly on the calling thread with the full result text.
					new ExtraButtonRunnable(this, 26, result).run();
					return;
				}
				Intrinsics.throwUninitializedPropertyAccessException("activity");
				throw null;
			}
			Intrinsics.throwUninitializedPropertyAccessException("cameraProviderFuture");
			throw null;
		}
		Intrinsics.throwUninitializedPropertyAccessException("resultTextView");
		throw null;
	}

	public ScannerFragment() {
		this.permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new CameraSetupCallback(13, this));
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container.
		View root = inflater.inflate(R.layout.fragment_scanner, container, false);
		// requireActivity throws IllegalStateException when the fragment is not attached, so
		// activity is not null after this line.
		this.activity = requireActivity();
		// Each lookup below fails with NullPointerException if the layout lacks that id, and each
		// cast fails if the view has another type.
		View headerView = root.findViewById(R.id.header_text);
		Intrinsics.checkNotNullExpressionValue(headerView, "findViewById(...)");
		this.headerText = (TextView) headerView;
		View scannerLayoutView = root.findViewById(R.id.scanner_layout);
		Intrinsics.checkNotNullExpressionValue(scannerLayoutView, "findViewById(...)");
		this.scannerLayout = (ConstraintLayout) scannerLayoutView;
		View resultLayoutView = root.findViewById(R.id.result_layout);
		Intrinsics.checkNotNullExpressionValue(resultLayoutView, "findViewById(...)");
		this.resultLayout = (ConstraintLayout) resultLayoutView;
		View previewView = root.findViewById(R.id.cameraPreviewContainer);
		Intrinsics.checkNotNullExpressionValue(previewView, "findViewById(...)");
		this.cameraPreviewContainer = (PreviewView) previewView;
		View resultView = root.findViewById(R.id.qrCodeTextView);
		Intrinsics.checkNotNullExpressionValue(resultView, "findViewById(...)");
		this.resultTextView = (TextView) resultView;
		View extraButtonView = root.findViewById(R.id.extra_button);
		Intrinsics.checkNotNullExpressionValue(extraButtonView, "findViewById(...)");
		this.extraButton = (MaterialButton) extraButtonView;
		View flashView = root.findViewById(R.id.btn_flash);
		Intrinsics.checkNotNullExpressionValue(flashView, "findViewById(...)");
		FlashButtonView flashButtonView = (FlashButtonView) flashView;
		View imagePickerView = root.findViewById(R.id.btn_image_picker);
		Intrinsics.checkNotNullExpressionValue(imagePickerView, "findViewById(...)");
		ImageButton imagePickerButton = (AppCompatImageButton) imagePickerView;
		View scanAgainView = root.findViewById(R.id.btn_scan_again);
		Intrinsics.checkNotNullExpressionValue(scanAgainView, "findViewById(...)");
		ImageButton scanAgainButton = (ImageButton) scanAgainView;
		View copyView = root.findViewById(R.id.btn_copy);
		Intrinsics.checkNotNullExpressionValue(copyView, "findViewById(...)");
		ImageButton copyButton = (ImageButton) copyView;
		View shareView = root.findViewById(R.id.btn_share);
		Intrinsics.checkNotNullExpressionValue(shareView, "findViewById(...)");
		ImageButton shareButton = (ImageButton) shareView;
		View starView = root.findViewById(R.id.btn_star);
		Intrinsics.checkNotNullExpressionValue(starView, "findViewById(...)");
		this.starButton = (ImageButton) starView;
		FragmentActivity fragmentActivity = this.activity;
		if (fragmentActivity != null) {
			// Create the shared camera initialization future once, under the provider's lock
			ProcessCameraProvider provider = ProcessCameraProvider.sAppInstance;
			ListenableFuture<Object> initializeFuture;
			// The check and the store happen under one lock, so two fragments can't both create an
			// initialization future. Later calls reuse the provider's future.
			synchronized (provider.mLock) {
				initializeFuture = provider.mCameraXInitializeFuture;
				if (initializeFuture == null) {
					// Only the first caller builds a CameraX, and the resolver attached to the
					// future receives it together with the provider.
					CameraX cameraCore = new CameraX(fragmentActivity);
					initializeFuture = CallbackToFutureAdapter.getFuture(new CameraXInitializeResolver(provider, cameraCore));
					provider.mCameraXInitializeFuture = initializeFuture;
				}
			}
			// directExecutor runs CameraSetupCallback kind 11 on whichever thread completes the
			// initialization, producing the provider future that each camera step waits on.
			this.cameraProviderFuture = Futures.transform(initializeFuture, new CameraSetupCallback(11, fragmentActivity), CameraXExecutors.directExecutor());
			// One background thread for camera work. onDestroyView shuts it down.
			ExecutorService executorService = Executors.newSingleThreadExecutor();
			Intrinsics.checkNotNullExpressionValue(executorService, "newSingleThreadExecutor(...)");
			this.cameraExecutor = executorService;

			// Coroutines launched by the star button run on the IO dispatcher.
			CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
			// Kind 0 only posts the permission check and binding, so they run after this method
			// has returned the view.
			new PreviewStartRunnable(this, 0).run();
			// The flash control also receives its own view. Image picker and copy use
			// ActionClickListener kinds 0 and 1, and scan again and share use the two
			// ScanControlClickListener kinds.
			flashButtonView.setOnClickListener(new starlist.ActionClickListener(this, 1, flashButtonView));
			imagePickerButton.setOnClickListener(new ActionClickListener(this, 0));
			scanAgainButton.setOnClickListener(new ScanControlClickListener(this, 0));
			copyButton.setOnClickListener(new ActionClickListener(this, 1));
			shareButton.setOnClickListener(new ScanControlClickListener(this, 1));
			ImageButton starImageButton = starButton;
			if (starImageButton != null) {
				// Kind 1 selects the ScannerFragment branch of StarClickListener.
				starImageButton.setOnClickListener(new StarClickListener(this, starImageButton, scope, 1));
				ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
				// Register the action to take after the result
				this.imagePickerLauncher = registerForActivityResult(contract, new ImagePickerCallback(15, this));
				return root;
			}
			Intrinsics.throwUninitializedPropertyAccessException("starButton");
			throw null;
		}
		Intrinsics.throwUninitializedPropertyAccessException("activity");
		throw null;
	}

	@Override
	public final void onDestroyView() {
		super.onDestroyView();
		ExecutorService executorService = this.cameraExecutor;
		if (executorService != null) {
			// shutdown lets queued tasks finish but accepts no new ones; the next onCreateView
			// makes a fresh executor.
			executorService.shutdown();
		} else {
			Intrinsics.throwUninitializedPropertyAccessException("cameraExecutor");
			throw null;
		}
	}
}
