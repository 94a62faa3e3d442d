/*
 * Handles the three bottom-navigation actions on a reading card. It can send the prepared question
 * text through a chooser, copy that text to the clipboard, or save the card's question layout as a
 * JPEG and pass the file to ReadingAdapter.shareImage. It holds the text and view holder captured
 * when the card was bound.
 */
package app.quiz;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.branorex.hindisciencegk.R;

import java.io.File;
import java.io.FileOutputStream;

public class ShareMenuListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final String text;
    public final ReadingAdapter adapter;
    public final ReadingAdapter.ReadingViewHolder viewHolder;

    public ShareMenuListener(ReadingAdapter adapter, String text, ReadingAdapter.ReadingViewHolder viewHolder) {
        this.text = text;
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Every item, including any id not matched here, returns true, which marks it as the
        // selected item.
        switch (item.getItemId()){

            case R.id.share:
                final Intent shareintent = new Intent();
                shareintent.setAction(Intent.ACTION_SEND);
                shareintent.setType("text/plain");
                shareintent.putExtra(Intent.EXTRA_TEXT, text);
                adapter.context.startActivity(Intent.createChooser(shareintent, adapter.context.getResources().getText(R.string.send_to)));
                break;

            case R.id.copy:
                try {

                    // A failure while getting the clipboard or setting the clip shows the error
                    // toast instead of Copied.
                    android.content.ClipboardManager clipboard = (android.content.ClipboardManager)
                            adapter.context.getSystemService(Context.CLIPBOARD_SERVICE);
                    android.content.ClipData clip = android.content.ClipData.newPlainText("clipCalbeza",text);
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(adapter.context, "Copied",Toast.LENGTH_SHORT).show();
                }
                catch (Exception e){
                    Toast.makeText(adapter.context, "Something went wrong !",Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.favourite:
                // Shares a screenshot of the question layout
                Toast.makeText(adapter.context,"Please wait...", Toast.LENGTH_LONG).show();
                View v1 = viewHolder.shareLayout;
                // Enabling the drawing cache lets getDrawingCache return a bitmap of the layout as
                // it is currently drawn.
                v1.setDrawingCacheEnabled(true);
                Bitmap b = v1.getDrawingCache();
                // The file name is fixed, so each screenshot replaces the previous one at the root
                // of external storage.
                File file = new File(Environment.getExternalStorageDirectory() + "/screenshot.jpg");
                try {
                    FileOutputStream out = new FileOutputStream(file);
                    // getDrawingCache can return null for a view with no size. The exception that
                    // follows is then caught below and shown as the error toast.
                    b.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.flush();
                    out.close();
                    // Sharing starts only after the file is flushed and closed. Any exception on
                    // the way ends the action with no share and an error toast.
                    adapter.shareImage(file);
                } catch (Exception e) {
                    Toast.makeText(adapter.context, "Something went wrong !",Toast.LENGTH_SHORT).show();
                }
                break;
        }
        return true;
    }
}
