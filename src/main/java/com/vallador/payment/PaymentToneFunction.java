/*
 * A Function whose output is chosen entirely by the id given at construction. Depending on the id,
 * it reads appName from a UpiOptionsModel, passes a Double through, returns a fixed Double (10,
 * 30, 80, 90 or 98), returns one of three MaterialDynamicColors entries, or returns null. Many
 * cases take a DynamicScheme but read nothing from it beyond a null check.
 */
package com.vallador.payment;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

import net.one97.paytm.nativesdk.instruments.upicollect.models.UpiOptionsModel;

public final class PaymentToneFunction implements Function {
    /**
     * Selects the branch in apply; ids above 28 and negative ids fall to the default, which
     * returns surfaceDim.
     */
    public final int $r8$classId;

    public PaymentToneFunction(int i2) {
        this.$r8$classId = i2;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        // Example: id 5 or 18 yields 10.0 for any input, even null, since those cases never touch
        // obj. Id 3 yields surfaceDim but first throws NullPointerException if obj is null.
        switch (this.$r8$classId) {
            case 0:
                return ((UpiOptionsModel) obj).appName;
            case 1:
                // Identity for Doubles; the cast throws ClassCastException for any other type.
                return (Double) obj;
            case 2:
                ((DynamicScheme) obj).getClass();
                return null;
            case 3:
                ((DynamicScheme) obj).getClass();
                return MaterialDynamicColors.surfaceDim;
            case 4:
                ((DynamicScheme) obj).getClass();
                return null;
            case 5:
            case 18:
                return Double.valueOf(10.0d);
            case 6:
                return MaterialDynamicColors.primaryFixedDarker;
            case 7:
                ((DynamicScheme) obj).getClass();
                return null;
            case 8:
            case 21:
                return Double.valueOf(30.0d);
            case 9:
                return MaterialDynamicColors.primaryFixedDarker;
            case 10:
                ((DynamicScheme) obj).getClass();
                return null;
            case 11:
            case 25:
                return Double.valueOf(90.0d);
            case 12:
                ((DynamicScheme) obj).getClass();
                return MaterialDynamicColors.surfaceDim;
            case 13:
                ((DynamicScheme) obj).getClass();
                return Double.valueOf(98.0d);
            case 14:
                ((DynamicScheme) obj).getClass();
                return null;
            case 15:
            case 28:
                return Double.valueOf(80.0d);
            case 16:
                ((DynamicScheme) obj).getClass();
                return MaterialDynamicColors.surfaceDim;
            case 17:
                ((DynamicScheme) obj).getClass();
                return null;
            case 19:
                return MaterialDynamicColors.secondaryFixedDarker;
            case 20:
                ((DynamicScheme) obj).getClass();
                return null;
            case 22:
                return MaterialDynamicColors.secondaryFixedDarker;
            case 23:
                ((DynamicScheme) obj).getClass();
                return null;
            case 24:
                ((DynamicScheme) obj).getClass();
                return null;
            case 26:
                ((DynamicScheme) obj).getClass();
                return MaterialDynamicColors.surfaceDim;
            case 27:
                ((DynamicScheme) obj).getClass();
                return null;
            default:
                ((DynamicScheme) obj).getClass();
                return MaterialDynamicColors.surfaceDim;
        }
    }
}
