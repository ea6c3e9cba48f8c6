package androidx.databinding;

/** The app's merged mapper: every module's mapper, each bringing its own dependencies. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.garrilix.jxll.DataBinderMapperImpl());
    addMapper(new com.garrilix.answer.DataBinderMapperImpl());
    addMapper(new com.garrilix.walk.DataBinderMapperImpl());
  }
}
