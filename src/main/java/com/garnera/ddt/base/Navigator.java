/*
 * Navigation contract: start an Activity by class with an optional Bundle, start one for a result
 * with a request code, or finish and return a Bundle.
 */
package com.garnera.ddt.base;

import android.os.Bundle;

public interface Navigator {

    void startActivity2(Class<?> cls, Bundle data);

    void startActivityForResult2(Class<?> cls, int requestCode, Bundle data);

    void finishWithResult(Bundle data);

}
