/*
 * Builds the menu overlay: on view creation it sets the version label, pads the root below the
 * status bar, highlights the activity's current image size mode and wires the click listeners. The
 * four size labels ask MainActivity to change the mode and then re-highlight from the mode the
 * activity reports back. Feedback and rate rows open dialogs owned by MainActivity and act only
 * when the negative button is chosen, sending an e-mail or opening the store page. The close
 * button and taps on the background both go back. All setup happens in onCreateView; initViews,
 * releaseResources and observeData are empty.
 */
package gray.anime.wallpaper.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.navigation.fragment.NavHostFragment;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.databinding.FragmentMenuBinding;
import app.wallpaper.ShareHelper;
import app.wallpaper.StoreOpener;
import app.wallpaper.StringUtils;
import app.wallpaper.ThrottledClickListener;

import gray.anime.wallpaper.R;
import gray.anime.wallpaper.ZoomImageViewModel;
import gray.anime.wallpaper.activities.MainActivity;

import enums.DialogResult;
import enums.ImageSizeMode;

import java.util.Locale;

import callback.ResultCallback;

public class MenuFragment extends BaseFragment<ZoomImageViewModel> {
    FragmentMenuBinding binding;

    /**
     * Shows the feedback dialog; the negative button opens a feedback e-mail.
     */
    private void showFeedbackDialog() {
        // The host is cast to MainActivity without a type check.
        if (getActivity() == null) return;
        ((MainActivity) getActivity()).showFeedbackDialog(new ResultCallback<DialogResult>() {
            @Override
            public void onSuccess(DialogResult result) {
                // A null result is ignored.
                if (result == null)
                    return ;

                // Only the negative button sends feedback; other results do nothing.
                if (result == DialogResult.KEY_NEGATIVE_BUTTON &&
                        getActivity() != null) {
                    // The subject is filled from a format string with the app name and the
                    // feedback label.
                    String subject = String.format(getString(R.string.str_email_subject_format),
                            getString(R.string.app_mapp),
                            getString(R.string.str_feedback));

                    // The address is read when the button is chosen, so it reflects whatever
                    // remote config values are active at that moment.
                    String emailAddress = FirebaseRemoteConfig.getInstance().getString("email_v1");
                    ShareHelper.getInstance().sendEmail(getActivity(), "", emailAddress,
                            subject,
                            StringUtils.getInstance().generateSignature(getContext(), ""));
                }
            }
            // Dialog errors are ignored.
            @Override
            public void onError(String errorMessage) { }
        });
    }

    /**
     * Resets all four size labels to white so that highlightSelectedMode can colour just one.
     */
    private void updateModeTextColors() {
        if (binding == null)
            return ;

        binding.small320Label.setTextColor(ContextCompat.getColor(binding.small320Label.getContext(),
                R.color.color_white));
        binding.medium500Label.setTextColor(ContextCompat.getColor(binding.medium500Label.getContext(),
                R.color.color_white));
        binding.medium640Label.setTextColor(ContextCompat.getColor(binding.medium640Label.getContext(),
                R.color.color_white));
        binding.medium800Label.setTextColor(ContextCompat.getColor(binding.medium800Label.getContext(),
                R.color.color_white));

    }

    /**
     * Called from onCreateView after inflation, so the binding is set when the version label is
     * written.
     */
    private void setupViews() {
        if (getActivity() == null) return;

        // Set version text
        binding.versionLabel.setText(String.format(Locale.getDefault(),
                "v%s", StringUtils.getInstance().getVersionName()));

        // Apply padding based on status bar height
        applyTopPadding();

        // Highlight the selected mode if available
        if (((MainActivity) getActivity()).getSelectedItem() != null) {
            highlightSelectedMode(((MainActivity) getActivity()).getSelectedItem().getMode());
        }

        // Attach click listeners
        setupClickListeners();
    }

    private void applyTopPadding() {
        if (getActivity() == null) return;

        if (binding == null)
            return ;

        int statusBarHeight = ((MainActivity) getActivity()).getStatusBarHeight();
        // Left, right and bottom padding are replaced with zero.
        binding.rootLayout.setPadding(0, statusBarHeight, 0, 0);
    }

    /**
     * Highlights the label of the selected image size mode.
     */
    private void highlightSelectedMode(ImageSizeMode mode) {
        // Resetting first means a switch between modes never leaves two labels highlighted.
        updateModeTextColors();
        // A null mode leaves every label white.
        if (mode == null) {
            return;
        }
        TextView selectedLabel;
        switch (mode) {
            case KEY_MODE_320:
                if (binding == null)
                    return;
                selectedLabel = binding.small320Label;
                break;
            case KEY_MODE_500:
                if (binding == null)
                    return;
                selectedLabel = binding.medium500Label;
                break;
            case KEY_MODE_640:
                if (binding == null)
                    return;
                selectedLabel = binding.medium640Label;
                break;
            case KEY_MODE_800:
                if (binding == null)
                    return;
                selectedLabel = binding.medium800Label;
                break;
            // Any mode other than these four throws instead of highlighting nothing.
            default:
                throw new IllegalStateException("Unexpected value: " + mode);
        }
        // The chosen label gets the accent colour.
        selectedLabel.setTextColor(ContextCompat.getColor(selectedLabel.getContext(),
                R.color.color_ffcc66));

    }

    private void setupClickListeners() {
        if (binding == null)
            return ;
        binding.feedbackLabel.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                showFeedbackDialog();
            }
        });
        binding.rateUsLabel.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                showRateDialog();
            }
        });
        binding.historyLabel.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                openHistory();
            }
        });
        binding.closeButton.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                goBack();
            }
        });
        // A tap anywhere on the root layout closes the menu like the close button.
        binding.rootLayout.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                goBack();
            }
        });
        binding.small320Label.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                selectMode320();
            }
        });
        binding.medium500Label.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                selectMode500();
            }
        });
        binding.medium640Label.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                selectMode640();
            }
        });
        binding.medium800Label.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                selectMode800();
            }
        });
    }

    /**
     * Show the rate dialog; the negative button opens the store page.
     */
    private void showRateDialog() {
        if (getActivity() == null) return;

        ((MainActivity) getActivity()).showRateDialog(new ResultCallback<DialogResult>() {
            @Override
            public void onSuccess(DialogResult result) {
                if (result == null)
                    return ;

                // Only the negative button opens the store page.
                if (result == DialogResult.KEY_NEGATIVE_BUTTON) {
                    if (getActivity() != null) {
                        StoreOpener.getInstance().openStorePage(getActivity());
                    }
                }
            }
            @Override
            public void onError(String errorMessage) {

            }
        });
    }

    /**
     * Go back to the previous screen.
     */
    void goBack() {
        if (getActivity() != null) {
            // Delegates to the activity's back handling rather than navigating directly.
            getActivity().onBackPressed();
        }
    }

    /**
     * Navigate to the "History" screen.
     */
    void openHistory() {
        // A missing NavController or an action not valid from the current destination throws; the
        // catch shows a message asking to reopen the app.
        try {
            NavHostFragment.findNavController(this)
                    .navigate(R.id.action_menuFragment_to_historyFragment);
        } catch (IllegalArgumentException | IllegalStateException e) {
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).showMessage(getString(R.string.str_please_open_app_again));
            }
        }
    }

    /**
     * Select the 500 mode.
     */
    void selectMode500() {
        // The instanceof check also rules out a detached fragment, where getActivity returns null.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).selectImageSizeMode(ImageSizeMode.KEY_MODE_500);
            // The highlight uses the mode read back from the activity, so the label matches what
            // the activity holds even if selectImageSizeMode changed nothing.
            highlightSelectedMode(((MainActivity) getActivity()).getSelectedItem().getMode());
        }
    }

    /**
     * Select the 640 mode.
     */
    void selectMode640() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).selectImageSizeMode(ImageSizeMode.KEY_MODE_640);
            highlightSelectedMode(((MainActivity) getActivity()).getSelectedItem().getMode());
        }
    }

    /**
     * Select the 800 mode.
     */
    void selectMode800() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).selectImageSizeMode(ImageSizeMode.KEY_MODE_800);
            highlightSelectedMode(((MainActivity) getActivity()).getSelectedItem().getMode());
        }
    }

    /**
     * Select the 320 mode.
     */
    void selectMode320() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).selectImageSizeMode(ImageSizeMode.KEY_MODE_320);
            highlightSelectedMode(((MainActivity) getActivity()).getSelectedItem().getMode());
        }
    }

    /**
     * Left empty because all view setup happens in onCreateView.
     */
    @Override
    protected void initViews() {

    }

    @Override
    protected void releaseResources() {

    }

    @Override
    protected Class<ZoomImageViewModel> getViewModelClass() {
        return ZoomImageViewModel.class;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before setupViews, which writes to it directly.
        binding = FragmentMenuBinding.inflate(inflater, container, false);
        setupViews();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Cleared so that helpers guarding on the binding return early after the view is gone.
        binding = null;
        super.onDestroyView();
    }

    /**
     * The menu observes no view model data.
     */
    @Override
    protected void observeData() {

    }
}
