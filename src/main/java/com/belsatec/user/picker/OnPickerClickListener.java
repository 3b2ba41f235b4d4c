/*
 * Picker callbacks, one fired on each column tap and one when confirm closes the popup.
 */
package com.belsatec.user.picker;

public interface OnPickerClickListener {
    void OnPickerClick(PickerData data);

    void OnPickerConfirmClick(PickerData data);
}
