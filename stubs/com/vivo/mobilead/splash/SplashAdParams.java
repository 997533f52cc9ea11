// Stand-in for the vivo ad SDK's splash parameters.
package com.vivo.mobilead.splash;

public class SplashAdParams {

	public static class Builder {

		public Builder setFetchTimeout(int timeout) {
			return this;
		}

		public Builder setTitle(String title) {
			return this;
		}

		public Builder setDesc(String desc) {
			return this;
		}

		public SplashAdParams build() {
			return new SplashAdParams();
		}
	}
}
