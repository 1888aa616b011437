/*
 * Callback interface that receives an HTTP response body as a string, or notice of cancellation.
 */
package com.zalbenia.star2015;

public interface SdkHttpListener {
	public void onResponse(String responseBody);

	public void onCancelled();
}
