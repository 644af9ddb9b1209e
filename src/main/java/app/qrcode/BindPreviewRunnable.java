/*
 * Runnable that binds the camera once the fragment's camera provider future can be read. run takes
 * the provider with get, binds to the fragment's view lifecycle with the preview view, the
 * activity's main executor and a QR analyzer sized by width whose results go to a ResultHandler
 * for the fragment, and stores the returned camera on the fragment.
 */
package app.qrcode;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;

import app.qrcode2.QrCodeAnalyzer;
import androidx.core.content.ContextCompat;

/**
 * Kind 2 binds the preview and the QR analysis to a ScannerFragment once the camera provider is
 * ready, and keeps the camera in the fragment. Analysis runs on the main thread, where
 * displayResult touches the views.
 */
public final class BindPreviewRunnable implements Runnable {
    public final int width;
    public final int kind;
    public final ScannerFragment fragment;
    public final PreviewView view;

    public BindPreviewRunnable(int width, int kind, ScannerFragment fragment, PreviewView view) {
        this.width = width;
        this.kind = kind;
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void run() {
        ProcessCameraProvider provider = fragment.cameraProviderFuture.get();
        fragment.camera = provider.bindToLifecycle(fragment.getViewLifecycleOwner(), view,
                ContextCompat.getMainExecutor(fragment.activity), new QrCodeAnalyzer(width, new ResultHandler(fragment)));
    }
}
