/*
 * Builds a Bundle fluently: builder() returns a Builder with its own empty Bundle. putSerializable
 * stores under the one fixed key, so a second call overwrites the first. get returns the bundle.
 */
package top.torrovio.foundation.utils;

import android.os.Bundle;

import java.io.Serializable;

public class BundleUtil {

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        Bundle mBundle;

        public Builder() {
            mBundle = new Bundle();
        }

        public Builder putSerializable(Serializable o) {
            mBundle.putSerializable("key_serializable", o);
            return this;
        }

        public Bundle get(){
            return mBundle;
        }
    }
}
