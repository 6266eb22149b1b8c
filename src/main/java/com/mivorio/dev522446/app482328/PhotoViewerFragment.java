package com.mivorio.dev522446.app482328;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * One page of the photo viewer: the photo, and its title and caption in a sliding panel that a
 * tap on the photo slides out or in.
 */
public final class PhotoViewerFragment extends Fragment {

    /**
     * The viewer activity: keeps whether new pages show their panel.
     */
    interface Host {
        void setPanelVisible(boolean visible);
    }

    /**
     * maxZoom is the viewer's option: how far the photo zooms, as a multiple of its fitted size.
     */
    static PhotoViewerFragment newInstance(String assetPath, String title, String caption, boolean visible, float maxZoom) {
        Bundle args = new Bundle();
        args.putString("assetPath", assetPath);
        args.putString("title", title);
        args.putString("caption", caption);
        args.putBoolean("visible", visible);
        args.putFloat("maxZoom", maxZoom);
        PhotoViewerFragment fragment = new PhotoViewerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        View view = inflater.inflate(R.layout.photo_viewer_page, container, false);
        ((TextView) view.findViewById(R.id.title)).setText(args.getString("title"));
        ((TextView) view.findViewById(R.id.caption)).setText(args.getString("caption"));
        final SlidingPanel panel = (SlidingPanel) view.findViewById(R.id.slidingPanel);
        panel.setShown(args.getBoolean("visible"));

        PhotoPagerImageView image = (PhotoPagerImageView) view.findViewById(R.id.photo);
        image.maxZoom = args.getFloat("maxZoom");
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Host) getActivity()).setPanelVisible(panel.toggle());
            }
        });
        getActivity().registerForContextMenu(image);

        // The tag holds the path while the load is pending. A new loader has nothing cached, so
        // the photo always arrives through the callback.
        String assetPath = args.getString("assetPath");
        image.setTag(assetPath);
        ImageLoader.create(getActivity()).loadImage(assetPath, new PhotoImageLoadCallback(image, assetPath));
        return view;
    }
}
