/*
 * Shows report subjects in a dialog, passes the text of the tapped row to a listener, then closes.
 * newInstance copies the subjects into the arguments bundle and keeps the listener in a field.
 * onCreate reads the list back and builds the FragmentContext, which onCreateDialog uses to fill a
 * RecyclerView through SubjectAdapter. Each row is a CommonTextHolder wired to one shared click
 * listener, and the dialog also closes whenever the fragment pauses.
 */
package app.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.thebase.base.R;
import in.thebase.base.models.Subject;

import java.util.ArrayList;
import java.util.List;

import app.shop.items.SubjectItem;

import app.core.FragmentContext;

import ui.ReportSubjectsBinding;
import app.belrenix.CommonTextHolder;
import app.decoration.BaseItemAdapter;
import app.decoration.ItemListController;
import app.decoration.BaseViewHolder;

public class SubjectListDialogFragment extends BaseDialogFragment {
    private static final String DATA_LIST = "key_data_list";
    /**
     * Read from the arguments in onCreate, and onCreateDialog depends on that having run first.
     */
    private List<Subject> subjects;
    private FragmentContext screenTracker;
    private ReportSubjectsBinding binding;
    private SubjectSelectListener listener;

    /**
     * Turns each subject into a SubjectItem that holds only its subject text, keeping the order.
     * An empty list gives an empty adapter.
     */
    private List<SubjectItem> toSubjectItems(List<Subject> subjects) {
        List<SubjectItem> displayItemList = new ArrayList<>();
        for (Subject subject : subjects) {
            SubjectItem item = new SubjectItem(subject.getSubject());
            displayItemList.add(item);
        }
        return displayItemList;
    }

    private void setupList() {
        BaseItemAdapter itemAdapter = new SubjectAdapter(screenTracker, itemClickListener);

        itemAdapter.getItems().addAll(toSubjectItems(subjects));
        // The adapter is filled before ItemListController attaches it to the RecyclerView with a
        // vertical linear layout.
        new ItemListController(getContext(), binding.recyclerView, new LinearLayoutManager(getContext())).setAdapter(itemAdapter);
    }

    /**
     * Reads the SubjectItem stored in the row view's tag under commonTextTagKey and reports its
     * text. The dialog is dismissed even when no listener is set.
     */
    private final View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (listener != null) {
                String userSelectedOption = ((SubjectItem) v.getTag(CommonTextHolder.commonTextTagKey)).getText();
                listener.onSubjectSelected(userSelectedOption);
            }
            dismiss();
        }
    };

    public static SubjectListDialogFragment newInstance(List<Subject> subjects,
                                                        SubjectSelectListener orderSelectListener) {
        Bundle arguments = new Bundle();
        // Copied into an ArrayList because putParcelableArrayList takes one.
        ArrayList<Subject> selectorDataList = new ArrayList<>(subjects);
        arguments.putParcelableArrayList(DATA_LIST, selectorDataList);
        SubjectListDialogFragment listSelectorDialog = new SubjectListDialogFragment();
        listSelectorDialog.setArguments(arguments);
        // The listener lives only in a field, not in the bundle, so a recreated fragment has none
        // and a tap just dismisses.
        listSelectorDialog.setListener(orderSelectListener);

        return listSelectorDialog;
    }

    private void setListener(SubjectSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Creates a CommonTextHolder with the shared click listener for SubjectItem rows and leaves
     * other view types to BaseItemAdapter.
     */
    private class SubjectAdapter extends BaseItemAdapter {
        private final View.OnClickListener clickListener;

        SubjectAdapter(FragmentContext screenTracker, View.OnClickListener clickListener) {
            super(screenTracker);

            this.clickListener = clickListener;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return createItemViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            // Only SubjectItem rows are bound here, and rows of other types are left as they were
            // created.
            if (getItemViewType(position) == SubjectItem.VIEW_TYPE) {
                ((CommonTextHolder) holder).bind((SubjectItem) getItem(position));
            }
        }

        @Override
        public BaseViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == SubjectItem.VIEW_TYPE) {
                CommonTextHolder textHolder = CommonTextHolder.create(fragmentContext, parent);
                textHolder.setClickListener(clickListener);
                return textHolder;
            }
            return super.createItemViewHolder(parent, viewType);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        binding = ReportSubjectsBinding.inflate(LayoutInflater.from(getActivity()), null, false);
        Dialog dialog = new Dialog(getActivity());
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // The title feature must be requested before setContentView. The window is then made full
        // screen and given the dialog_back background.
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_back);
        setupList();
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();

        if (args == null) {
            dismiss();
        }

        subjects = args.getParcelableArrayList(DATA_LIST);
        screenTracker = new FragmentContext((AppCompatActivity) getActivity(), this.getClass());
    }

    @Override
    public void onPause() {
        super.onPause();

        // Because it dismisses on every pause, the dialog never outlives leaving the screen.
        dismiss();
    }

    public interface SubjectSelectListener {
        void onSubjectSelected(@NonNull String userSelectedText);
    }
}
