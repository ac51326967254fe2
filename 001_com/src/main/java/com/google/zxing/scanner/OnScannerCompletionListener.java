/*
 * Callback that receives a finished scan's raw result, parsed result and bitmap.
 */
package com.google.zxing.scanner;

import android.graphics.Bitmap;

import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;

public interface OnScannerCompletionListener {
	void onScannerCompletion(Result rawResult, ParsedResult parsedResult,
			Bitmap barcode);
}
