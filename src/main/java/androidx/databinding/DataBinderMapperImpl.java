package androidx.databinding;

/**
 * DataBindingUtil instantiates androidx.databinding.DataBinderMapperImpl, which the data binding
 * compiler normally generates into the app. Written by hand here.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new galmevik.devtros.installmentsbookkeeper.DataBinderMapperImpl());
  }
}
