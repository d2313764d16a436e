/*
 * Lets a caller show a status message and dismiss it later.
 */
package com.hpplay.happyplay.ent.contract;

public interface StatusView {
    void showMessage(String msg);

    void dismiss();
}
