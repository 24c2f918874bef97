/*
 * Binds a list of ProductUserFreeAccess rows to a RecyclerView. onCreateViewHolder inflates the
 * products_list_userfreeaccess layout, and the holder looks up its image and text views once.
 * onBindViewHolder then fills those views for the row at a given position. The constructor stores
 * the caller's list itself, so the owner must call the adapter's notify methods after changing
 * that list.
 */
package com.example.jspl_angul;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

/** The free-access product rows: each shows the product image and its main details. */
public class ProductsAdapter_Userfreeaccesss extends RecyclerView.Adapter<ProductsAdapter_Userfreeaccesss.ProductViewHolder> {
    private final Context mCtx;
    private final List<ProductUserFreeAccess> productList;

    public ProductsAdapter_Userfreeaccesss(Context mCtx, List<ProductUserFreeAccess> productList) {
        this.mCtx = mCtx;
        this.productList = productList;
    }

    @NonNull
    @Override
    public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params from the RecyclerView
        // but leaves attaching the row to the RecyclerView.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.products_list_userfreeaccess, parent, false);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductViewHolder holder, int position) {
        ProductUserFreeAccess product = productList.get(position);
        // Glide shows horizental while the image loads and again if the load fails, so a recycled
        // row shows that picture rather than the one it held before.
        Glide.with(mCtx)
                .load(product.getProduct_image())
                .placeholder(R.drawable.horizental)
                .error(R.drawable.horizental)
                .into(holder.imageView);
        // Each value is joined as it is, so a null field prints as the word null after its label.
        holder.textViewDetails.setText("Tag Id : " + product.getTag_id()
                + "\n" + "Serial Number : " + product.getSer_no()
                + "\n" + "Category : " + product.getProduct_category()
                + "\n" + "Sub Category : " + product.getSub_category()
                + "\n" + "Brand : " + product.getProduct_brand_name()
                + "\n" + "Product Name : " + product.getProduct_name()
                + "\n" + "Description : " + product.getProduct_description()
                + "\n" + "Certification : " + product.getCertification()
                + "\n" + "Site Name : " + product.getSite_name()
                + "\n" + "Activation Date : " + product.getActivation_date()
                + "\n" + "Last Inspection Date : " + product.getInsp_dated());
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }

    static class ProductViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView textViewDetails;

        ProductViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.img_product);
            textViewDetails = itemView.findViewById(R.id.tv_product_details);
        }
    }
}
