package androidx.databinding;

/**
 * The mapper DataBindingUtil uses: the app's mapper, which reaches every module's mapper through
 * collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new top.torrovio.smarthome.manager.DataBinderMapperImpl());
  }
}
