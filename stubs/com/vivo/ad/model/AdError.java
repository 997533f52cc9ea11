// Stand-in for the vivo ad SDK's splash error.
package com.vivo.ad.model;

public class AdError {

	private String errorMsg;

	public String getErrorMsg() {
		return errorMsg;
	}
}
