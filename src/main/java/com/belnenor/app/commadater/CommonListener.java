package com.belnenor.app.commadater;

import android.view.View;

/**
 * Click on a view inside a list row; position is the row's.
 */
public interface CommonListener {
    /**
     * Called with the position captured when the row was bound.
     */
    void commonListener(View v, int position);
}
