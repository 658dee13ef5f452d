// Stand-in for the chat plugin's country code picker (only its selection callback).
package com.zoyi.channel.plugin.android.view.dialog;

public class CountryCodeDialog {
    public interface OnCountryCodeSelectListener {
        void onCountryCodeSelected(int index, String callingCode);
    }
}
