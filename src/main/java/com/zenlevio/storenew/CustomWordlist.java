/*
 * Turns two parallel string arrays into list rows: each row shows the word at its position beside
 * an image view coloured with the status string at the same position. The row count comes from the
 * word array, so the status array needs at least as many entries, each a colour Color.parseColor
 * accepts.
 */
package com.zenlevio.storenew;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class CustomWordlist extends ArrayAdapter<String> {

    private final Activity context;
    private final String[] word;
    private final String[] wordstatus;
    View rowView;

    public CustomWordlist(Activity context, String[] word, String[] wordstatus) {
        super(context, R.layout.wordlist_row, word);
        this.context = context;
        this.word = word;
        this.wordstatus = wordstatus;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // A new row is inflated on every call and the recycled view argument is never reused;
        // rowView only holds the latest row built.
        rowView = context.getLayoutInflater().inflate(R.layout.wordlist_row, null, true);
        ImageView imageView = (ImageView) rowView.findViewById(R.id.wordstatus);
        TextView extratxt = (TextView) rowView.findViewById(R.id.wordtext);

        imageView.setBackgroundColor(Color.parseColor(wordstatus[position]));
        extratxt.setText(word[position]);

        return rowView;
    }
}
