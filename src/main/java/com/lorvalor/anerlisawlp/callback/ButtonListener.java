/*
 * Callback interface with one method, invoked when a button is clicked.
 */
package com.lorvalor.anerlisawlp.callback;

public interface ButtonListener {

    void onButtonClicked();
}
