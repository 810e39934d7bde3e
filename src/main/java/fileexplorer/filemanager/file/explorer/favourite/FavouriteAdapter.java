/*
 * Binds each File in a list it shares with its owner to a row showing name, thumbnail, size and
 * date, and routes row and like-button taps back through OnItemClickListener with the row's
 * position. The list is held by reference, so the owner changes it and then calls a notify method
 * to refresh the rows. Rows for files without an image extension show an extra mime icon.
 */
package fileexplorer.filemanager.file.explorer.favourite;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import fileexplorer.filemanager.file.explorer.R;
import fileexplorer.filemanager.file.explorer.misc.Utils;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;

public class FavouriteAdapter extends RecyclerView.Adapter<FavouriteAdapter.MyViewHolder> {

    private final Context context;
    private final ArrayList<File> myFavouriteFile;
    private final OnItemClickListener onItemClickListener;

    public FavouriteAdapter(Context context, ArrayList<File> myFavouriteFile, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.myFavouriteFile = myFavouriteFile;
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public FavouriteAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_favourite_list, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final FavouriteAdapter.MyViewHolder holder, final int position) {

        // position is valid only for this bind; the click listeners below capture it, and the
        // owner's notifyDataSetChanged after a removal rebinds the rows so the captured values
        // catch up.
        File selectedFile = myFavouriteFile.get(position);

        holder.title.setText(selectedFile.getName());

        // Glide loads the thumbnail directly from the file path, for images and non-images alike.
        Glide.with(context).load(selectedFile.getAbsolutePath()).into(holder.iconThumb);

        // The mime badge is hidden for images and shown for everything else, matching the
        // activity's rule that opens every non-image as video.
        if (isImageFile(selectedFile.getAbsolutePath())) {
            holder.iconMime.setVisibility(View.GONE);
        } else {
            holder.iconMime.setVisibility(View.VISIBLE);
        }

        holder.size.setText(Formatter.formatShortFileSize(context, selectedFile.length()));
        holder.date.setText(Utils.formatTime(context, selectedFile.lastModified()));

        // The like button acts as remove: the owner turns onItemClick into a removal prompt.
        holder.button_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(v, position);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemViewClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return myFavouriteFile.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        protected final ImageView iconMime;
        protected final ImageView iconThumb;
        protected final TextView title;
        protected final TextView summary;
        protected final TextView date;
        protected final TextView size;
        protected final ImageButton button_like;


        public MyViewHolder(final View itemView) {
            super(itemView);

            iconMime = itemView.findViewById(R.id.icon_mime);
            iconThumb = itemView.findViewById(R.id.icon_thumb);
            // Title and summary use framework ids, so the row layout must declare android:id/title
            // and android:id/summary.
            title = itemView.findViewById(android.R.id.title);
            summary = itemView.findViewById(android.R.id.summary);
            date = itemView.findViewById(R.id.date);
            size = itemView.findViewById(R.id.size);
            button_like = itemView.findViewById(R.id.button_like);
        }
    }

    /**
     * Both checks look only at the extension through guessContentTypeFromName and return false
     * when it yields null.
     */
    public Boolean isImageFile(String path) {
        String mimeType = URLConnection.guessContentTypeFromName(path);
        return mimeType != null && mimeType.startsWith("image");
    }

    public Boolean isVideoFile(String path) {
        String mimeType = URLConnection.guessContentTypeFromName(path);
        return mimeType != null && mimeType.startsWith("video");
    }
}
