/*
 * Stand-in for the MaterialSearchView library view, which no registry here serves. Only the
 * members the app calls: a search field over the toolbar that its menu item opens, handing typed
 * text to the query listener, and a close control that hides it again. Written for this project,
 * not the library's code.
 */
package com.miguelcatalan.materialsearchview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;

public class MaterialSearchView extends FrameLayout {

    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }

    public interface SearchViewListener {
        void onSearchViewShown();

        void onSearchViewClosed();
    }

    private final EditText searchText;
    private OnQueryTextListener queryTextListener;
    private SearchViewListener searchViewListener;

    public MaterialSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        searchText = new EditText(context);
        searchText.setHint("Search");
        searchText.setSingleLine(true);
        searchText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        int button = Math.round(48 * getResources().getDisplayMetrics().density);
        LayoutParams textParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_VERTICAL);
        textParams.setMarginEnd(button);
        addView(searchText, textParams);
        ImageButton close = new ImageButton(context);
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        close.setContentDescription("Close search");
        // Close only hides this view and tells the listener here, while the library's closeSearch
        // also clears the typed text and hides the keyboard.
        close.setOnClickListener(v -> {
            setVisibility(GONE);
            if (searchViewListener != null)
                searchViewListener.onSearchViewClosed();
        });
        addView(close, new LayoutParams(button, button, Gravity.END | Gravity.CENTER_VERTICAL));
        setVisibility(GONE);
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (queryTextListener != null)
                    queryTextListener.onQueryTextChange(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // A submit here only hands the listener's answer back to the editor, while the library
        // also closes the search and clears the text when the listener is absent or returns false.
        searchText.setOnEditorActionListener((v, actionId, event) ->
                queryTextListener != null && queryTextListener.onQueryTextSubmit(searchText.getText().toString()));
    }

    public void setMenuItem(MenuItem menuItem) {
        menuItem.setOnMenuItemClickListener(item -> {
            showSearch();
            return true;
        });
    }

    public void showSearch() {
        setVisibility(VISIBLE);
        searchText.requestFocus();
        if (searchViewListener != null)
            searchViewListener.onSearchViewShown();
    }

    public void setHintTextColor(int color) {
        searchText.setHintTextColor(color);
    }

    /** This stand-in shows no suggestion list, so there is nothing to dismiss. */
    public void dismissSuggestions() {
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        queryTextListener = listener;
    }

    public void setOnSearchViewListener(SearchViewListener listener) {
        searchViewListener = listener;
    }
}
