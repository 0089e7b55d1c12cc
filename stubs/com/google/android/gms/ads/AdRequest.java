// Stand-in for the mobile ads SDK (an ad service, not rebuilt here): only the members this app calls.
package com.google.android.gms.ads;

public class AdRequest {
	
	private AdRequest() {
	}
	
	public static class Builder {
		
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
