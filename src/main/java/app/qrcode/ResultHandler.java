package app.qrcode;

import l5.v_2;

import x5.g_2;

/**
 * One-argument callback that shows its argument as the scan result. Any argument that is not a
 * String throws ClassCastException.
 */
public final class ResultHandler extends x5.h_2 implements functions.l_2 {

	public final ScannerFragment fragment;

	public ResultHandler(ScannerFragment scannerFragment) {
		super(1);
		this.fragment = scannerFragment;
	}

	@Override
	public final Object j(Object obj) {
		String str = (String) obj;
		g_2.e(str, "resultContent");
		int defaultFlag = ScannerFragment.defaultFlag;
		this.fragment.displayResult(str);
		return v_2.a;
	}
}
