/*
 * Shows one image full screen, loaded with Glide from the URL in the "linkImg" argument, with a
 * back button and top padding for the status bar. All setup runs from onCreateView through
 * setupViews. The init, observe and release hooks do nothing, because the fragment has no
 * view-model data, and Glide.with(this) ties the request to this fragment's lifecycle.
 */
package gray.anime.wallpaper.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.databinding.ZoomImageFragmentBinding;

import app.wallpaper.StringUtils;
import app.wallpaper.ThrottledClickListener;

import gray.anime.wallpaper.activities.MainActivity;
import gray.anime.wallpaper.ZoomImageViewModel;

public class ZoomImageFragment extends BaseFragment<ZoomImageViewModel> {
    ZoomImageFragmentBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ZoomImageFragmentBinding.inflate(inflater, container, false);
        setupViews();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        binding = null;
        super.onDestroyView();
    }

    @Override
    protected Class<ZoomImageViewModel> getViewModelClass() {
        return ZoomImageViewModel.class;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void observeData() {

    }

    private void setupViews() {
        if (binding == null) {
            return;
        }

        applyTopPadding();

        // With no arguments or a blank URL, the image view stays empty.
        if (getArguments() != null) {
            String imageUrl = getArguments().getString("linkImg");
            loadImage(imageUrl);
        }

        setupCloseButton();

        // Hides the host's progress spinner once the views are set; the cast requires a
        // MainActivity host.
        if (getActivity() == null) {
            return;
        }
        ((MainActivity)getActivity()).setProgressVisible(false);
    }

    private void setupCloseButton() {
        if (binding == null) {
            return;
        }

        binding.backButton.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                if (getActivity() != null) {
                    // The back button is the only way out besides the system back action.
                    getActivity().onBackPressed();
                }
            }
        });
    }

    private void loadImage(String imageUrl) {
        if (binding == null) {
            return;
        }

        if (!StringUtils.getInstance().isNotBlank(imageUrl)) {
            return;
        }

        Glide.with(this)
                .load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.imageView);
    }

    private void applyTopPadding() {
        if (getActivity() == null) {
            return;
        }
        if (binding == null) {
            return;
        }

        int inset = ((MainActivity) getActivity()).getStatusBarHeight();
        binding.rootLayout.setPadding(0, inset, 0, 0);
    }

    @Override
    protected void releaseResources() {

    }
}
