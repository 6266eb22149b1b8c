package com.mivorio.dev522446.app482328;

/** Helper to detect known stores */
public enum AppStore {

	GOOGLE_PLAY(0),
	AMAZON_APP_STORE(1),
	SAMSUNG_APP_STORE(2);

	private final int storeId;
	AppStore(int id) {
		this.storeId = id;
	}

	/** Detects the current store */
	public static AppStore detect() {

		//returns the first store with id 0, Google Play otherwise
		return GOOGLE_PLAY.storeId == 0 ? GOOGLE_PLAY :
			AMAZON_APP_STORE.storeId == 0 ? AMAZON_APP_STORE :
				SAMSUNG_APP_STORE.storeId == 0 ? SAMSUNG_APP_STORE : GOOGLE_PLAY;
	}

}
