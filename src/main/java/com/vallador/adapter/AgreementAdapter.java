/*
 * Lists file paths as rows, each with a thumbnail and a remove button. A remove click hands that
 * row's path to the AgreementInterface set with setUpInterface. upDateData swaps in a new list and
 * redraws every row.
 */
package com.vallador.adapter;

import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallador.R;

import java.util.List;

/**
 * The attached documents: a thumbnail for an image, a document icon for anything else, and a
 * remove button that hands the path to clickRemove. The list is the caller's own.
 */
public class AgreementAdapter extends RecyclerView.Adapter<AgreementAdapter.ViewHolder> {

    public interface AgreementInterface {
        void clickRemove(String path);
    }

    /**
     * Held by reference, not copied, so changes the caller makes to the list show after the next
     * notify.
     */
    private List<String> paths;
    private AgreementInterface agreementInterface;

    public AgreementAdapter(List<String> paths) {
        this.paths = paths;
    }

    public void setUpInterface(AgreementInterface agreementInterface) {
        this.agreementInterface = agreementInterface;
    }

    public void upDateData(List<String> paths) {
        this.paths = paths;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_agreement, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String path = paths.get(position);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes at one eighth of width and height, so a 4000x3000 photo becomes 500x375, about
        // one sixty-fourth of the pixels, which is enough for a thumbnail.
        options.inSampleSize = 8;
        android.graphics.Bitmap thumbnail = BitmapFactory.decodeFile(path, options);
        // decodeFile returns null for a file it cannot decode as an image, such as a PDF, so that
        // row gets the generic agenda icon.
        if (thumbnail != null) {
            holder.image.setImageBitmap(thumbnail);
        } else {
            holder.image.setImageResource(android.R.drawable.ic_menu_agenda);
        }
        // The path is captured at bind time, so a click reports the file this row showed; with no
        // interface set, the click does nothing.
        holder.remove.setOnClickListener(v -> {
            if (agreementInterface != null) agreementInterface.clickRemove(path);
        });
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image, remove;

        ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.itemAgreementImg);
            remove = view.findViewById(R.id.itemAgreementRemove);
        }
    }
}
