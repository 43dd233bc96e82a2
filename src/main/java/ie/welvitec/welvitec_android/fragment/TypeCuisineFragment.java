package ie.welvitec.welvitec_android.fragment;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import ie.welvitec.welvitec_android.R;
import ie.welvitec.welvitec_android.dao.model.CuisineType;
import ie.welvitec.welvitec_android.view_model.CuisineTypeViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The cuisine picker of the restaurant list. It shows the cuisines passed in listCuisines (JSON),
 * the one with the id currentPosition checked, and hands the choice back through the activity's
 * CuisineTypeViewModel.
 */
public class TypeCuisineFragment extends BaseFragment {

    public static final String ARG_LIST_CUISINES = "listCuisines";
    public static final String ARG_CURRENT_POSITION = "currentPosition";

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_type_cuisine;
    }

    @Override
    public void initToolbar(Toolbar toolbar) {
        super.initToolbar(toolbar);
        setTitle(R.string.Choose_cuisine);
    }

    @Override
    protected void initActions(Bundle arguments) {
        // Missing JSON gives null, which becomes an empty list, so the screen shows no rows.
        List<CuisineType> cuisines = new Gson().fromJson(arguments.getString(ARG_LIST_CUISINES),
                new TypeToken<List<CuisineType>>() {
                }.getType());
        if (cuisines == null) {
            cuisines = new ArrayList<>();
        }
        // -1 when absent. Then nothing is checked unless some cuisine has id -1.
        long currentId = arguments.getLong(ARG_CURRENT_POSITION, -1L);

        List<String> names = new ArrayList<>();
        int checked = -1;
        for (int i = 0; i < cuisines.size(); i++) {
            names.add(cuisines.get(i).getName());
            Long id = cuisines.get(i).getId();
            // The null test comes first because id is unboxed for the comparison. With duplicate
            // ids the last match is checked.
            if (id != null && id == currentId) {
                checked = i;
            }
        }

        ListView listView = requireView().findViewById(R.id.lvCuisines);
        listView.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_single_choice, names));
        if (checked >= 0) {
            listView.setItemChecked(checked, true);
        }

        final List<CuisineType> choices = cuisines;
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // The view model is scoped to the activity, so the choice outlives this screen, which
            // closes next.
            new ViewModelProvider(requireActivity()).get(CuisineTypeViewModel.class).setCuisine(choices.get(position));
            mNavigationHandler.closeFragment(this);
        });
    }
}
