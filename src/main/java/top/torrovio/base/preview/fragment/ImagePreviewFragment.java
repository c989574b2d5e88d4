/*
 * Stores an image URL in the fragment's arguments through newInstance, reads it back in onCreate,
 * and loads it with GlideImgManager into the inflated layout's ImageView.
 */
package top.torrovio.base.preview.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import top.torrovio.base.R;
import top.torrovio.base.glide.GlideImgManager;

/**
 * Shows one image URL given through newInstance, fitted to the page.
 */
public class ImagePreviewFragment extends Fragment {

    private static final String ARG_URL = "url";

    private String mUrl;

    public static ImagePreviewFragment newInstance(String url) {
        ImagePreviewFragment fragment = new ImagePreviewFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        // The URL goes into arguments rather than a field because arguments are kept when the
        // system recreates the fragment, so the URL survives a restore.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment made without arguments leaves mUrl null, and that null is passed on to the
        // load in onCreateView.
        if (getArguments() != null) {
            mUrl = getArguments().getString(ARG_URL);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.base_fragment_image_preview, container, false);
        ImageView imageView = view.findViewById(R.id.image_preview);
        GlideImgManager.loadImage(requireContext(), mUrl, imageView);
        return view;
    }
}
