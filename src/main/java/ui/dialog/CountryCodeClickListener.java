/*
 * Handles a tap on a country-code dialog item: it reports the tapped position and that country's
 * calling code to a listener, then closes the dialog.
 */
package ui.dialog;

import android.content.DialogInterface;

import com.zoyi.channel.plugin.android.model.rest.Country;
import com.zoyi.channel.plugin.android.view.dialog.CountryCodeDialog;

import java.util.List;

public final class CountryCodeClickListener implements DialogInterface.OnClickListener {
    public final List countries;
    public final CountryCodeDialog.OnCountryCodeSelectListener listener;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        CountryCodeDialog.OnCountryCodeSelectListener onCountryCodeSelectListener = this.listener;
        List list2 = this.countries;
        // A missing listener only skips the callback; the dialog is still dismissed afterwards.
        if (onCountryCodeSelectListener != null) {
            // The tapped index must be valid in the countries list, so the list has to follow the
            // same order as the dialog items.
            onCountryCodeSelectListener.onCountryCodeSelected(i, ((Country) list2.get(i)).getCallingCode());
        }
        dialogInterface.dismiss();
    }

    public CountryCodeClickListener(CountryCodeDialog.OnCountryCodeSelectListener listener, List countries) {
        this.listener = listener;
        this.countries = countries;
    }
}
