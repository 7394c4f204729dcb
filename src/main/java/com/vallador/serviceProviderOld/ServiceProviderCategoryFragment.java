/*
 * Bottom sheet listing one category's sub-categories in a grid of two columns; a tap opens the
 * detail screen for that sub-category and closes the sheet. After the view is created it posts a
 * ProviderReplyRunnable whose default case calls peekToContent, so the sheet's peek height matches
 * the content's height.
 */
package com.vallador.serviceProviderOld;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.vallador.R;
import com.vallador.networkResponce.ServiceProviderResponse;
import com.vallador.serviceProviderOld.adapter.ServiceAdapter;

import java.util.ArrayList;

/** Picks a sub-category of a category and opens its providers. */
public class ServiceProviderCategoryFragment extends BottomSheetDialogFragment {

    private final String categoryId;
    private final String categoryName;
    private final ArrayList<ServiceProviderResponse.Category> subCategories;

    /**
     * SearchCategoryClickListener passes the tapped category's id, name and sub-category list; the
     * list feeds the grid and the id goes to every detail screen opened from here.
     */
    public ServiceProviderCategoryFragment(String categoryId, String categoryName, ArrayList<ServiceProviderResponse.Category> subCategories) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.subCategories = subCategories;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_service_provider_category, container, false);
        ((TextView) view.findViewById(R.id.tvCategoryName)).setText(categoryName);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerSubCategory);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        ServiceAdapter adapter = new ServiceAdapter(requireContext(), subCategories);
        // The fourth lambda parameter is ignored; the tapped sub-category's id and name go to the
        // detail screen along with the parent categoryId.
        adapter.setUpListner((subCategoryId, subCategoryName, position, none) -> {
            startActivity(new Intent(requireContext(), ServiceProviderDetailActivity.class).putExtra("catName", subCategoryName)
                    .putExtra("catId", categoryId).putExtra("serProSubID", subCategoryId));
            // Dismissed after starting the activity, so the sheet is gone when the user comes
            // back.
            dismiss();
        });
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Case 0 of ProviderReplyRunnable falls to its default, calling peekToContent with this
        // view and its parent; posting defers the height read past onViewCreated.
        view.post(new ProviderReplyRunnable(0, view, view.getParent()));
    }

    /** Opens the sheet to the height of its content, so every sub-category shows. */
    public static void peekToContent(View content, View sheet) {
        // sheet must carry a BottomSheetBehavior or from throws IllegalArgumentException; a
        // content height of 0 gives a peek height of 0.
        BottomSheetBehavior.from(sheet).setPeekHeight(content.getHeight());
    }
}
