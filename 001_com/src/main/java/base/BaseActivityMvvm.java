package base;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Activity with a data-bound layout (mBinding) and the ViewModel named by its second type argument (mViewModel).
 */
public abstract class BaseActivityMvvm<V extends ViewDataBinding, T extends ViewModel> extends ActivitySimpleBase {
    protected V mBinding;
    protected T mViewModel;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Type type = getClass().getGenericSuperclass();
        while (!(type instanceof ParameterizedType) || !(((ParameterizedType) type).getActualTypeArguments()[1] instanceof Class)) {
            type = ((Class<?>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type)).getGenericSuperclass();
        }
        mViewModel = new ViewModelProvider(this).get((Class<T>) ((ParameterizedType) type).getActualTypeArguments()[1]);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        mBinding = DataBindingUtil.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
    }
}
