/*
 * Exposes the shared LiveData holders declared on ConstantService and hands out keyed LiveData
 * channels on demand. Each getter returns the interface's static objects, so every instance shares
 * the same holders and the same map. Code that posts and code that observes meet by asking for the
 * same key.
 */
package top.torrovio.foundation.service.serviceempty;

import androidx.lifecycle.MutableLiveData;

import java.util.Map;

import top.torrovio.foundation.service.serviceinterface.ConstantService;

public class IConstantService implements ConstantService {

  @Override
  public MutableLiveData<Boolean> getStatus4Property() {
    return status4Property;
  }

  @Override
  public MutableLiveData<Boolean> getStatus4Neighbor() {
    return status4Neighbor;
  }

  @Override
  public MutableLiveData<Integer> getStatus4UserInfo() {
    return status4UserInfo;
  }

  @Override
  public Map<String, MutableLiveData<Object>> getStatus4Refresh() {
    return status4Refresh;
  }


  @Override
  public MutableLiveData<Object> with(String key) {
    return with(key, Object.class);
  }

  @Override
  public <T> MutableLiveData<T> with(String key, Class<T> clz) {
    // The first request for a key creates its LiveData, and later requests with that key return
    // the same object.
    if (!getStatus4Refresh().containsKey(key)) {
      MutableLiveData<Object> data = new MutableLiveData<>();
      getStatus4Refresh().put(key, data);
    }
    // The cast is unchecked. clz only sets T, so one key asked for with two classes returns the
    // same object under both types.
    return (MutableLiveData<T>) getStatus4Refresh().get(key);
  }
}
