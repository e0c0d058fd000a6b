// Stand-in for Mobile Vision's TextRecognizer: each text line of a frame becomes one TextBlock.
package com.google.android.gms.vision.text;

import android.content.Context;
import android.util.SparseArray;

import com.google.android.gms.vision.Detector;

import java.util.List;

public class TextRecognizer extends Detector<TextBlock> {
    private TextRecognizer() {
    }

    @Override
    protected SparseArray<TextBlock> detect(List<String> lines) {
        // Does no recognition, unlike the library: line i of the frame becomes the block at key i.
        SparseArray<TextBlock> blocks = new SparseArray<>();
        for (int i = 0; i < lines.size(); i++) {
            blocks.append(i, new TextBlock(lines.get(i)));
        }
        return blocks;
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public TextRecognizer build() {
            return new TextRecognizer();
        }
    }
}
