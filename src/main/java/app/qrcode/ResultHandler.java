/*
 * A Kotlin one-argument function that passes each result string to the fragment's displayResult
 * and returns Unit; super(1) declares that arity.
 */
package app.qrcode;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class ResultHandler extends Lambda<Unit> implements Function1<String, Unit> {

	public final ScannerFragment fragment;

	public ResultHandler(ScannerFragment scannerFragment) {
		super(1);
		this.fragment = scannerFragment;
	}

	@Override
	public final Unit invoke(String str) {
		Intrinsics.checkNotNullParameter(str, "resultContent");
		this.fragment.displayResult(str);
		return Unit.INSTANCE;
	}
}
