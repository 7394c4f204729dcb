/*
 * Inflates the slider item layout and fills its title and image from the Slider given to the
 * constructor; a tap anywhere on the view closes the dialog.
 */
package com.vallador.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.vallador.R;
import com.vallador.networkResponce.SliderResponse;
import com.vallador.utils.Tools;

/** Shows a slider's advert: its picture and title. */
public class AdvertismentDialogFragment extends DialogFragment {

    /**
     * Kept only in this field, not in the fragment arguments.
     */
    private final SliderResponse.Slider slider;

    public AdvertismentDialogFragment(SliderResponse.Slider slider) {
        this.slider = slider;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_slider, container, false);
        ((TextView) view.findViewById(R.id.tvSliderTitle)).setText(slider.getSliderTitle());
        Tools.displayImage(getContext(), view.findViewById(R.id.imgSlider), slider.getSliderImage());
        // The whole inflated view is the dismiss target, including the picture.
        view.setOnClickListener(v -> dismiss());
        return view;
    }
}
