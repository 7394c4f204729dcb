/*
 * Stand-in for the Paytm SDK's UPI option (an installed UPI app), which no registry serves; only
 * the app name that the code reads.
 */
package net.one97.paytm.nativesdk.instruments.upicollect.models;

public class UpiOptionsModel {

    public String appName;
}
