/*
 * Callbacks a list row reports, each with the tapped view and its adapter position.
 */
package fileexplorer.filemanager.file.explorer.favourite;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);

    void onItemViewClick(View view, int position);

    void onItemLongClick(View view, int position);
}
