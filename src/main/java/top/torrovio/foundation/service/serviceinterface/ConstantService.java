/*
 * Interface fields are implicitly public static final. These holders are therefore created once
 * and shared by every implementation, while the getters and with methods give access to them.
 */
package top.torrovio.foundation.service.serviceinterface;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

public interface ConstantService {
  MutableLiveData<Boolean> status4Property = new MutableLiveData<>();

  MutableLiveData<Boolean> status4Neighbor = new MutableLiveData<>();

  MutableLiveData<Integer> status4UserInfo = new MutableLiveData<>();

  /**
   * A plain HashMap filled lazily by with(key, clz), one LiveData per refresh key.
   */
  Map<String, MutableLiveData<Object>> status4Refresh = new HashMap<>();

  MutableLiveData<Boolean> getStatus4Property();

  MutableLiveData<Boolean> getStatus4Neighbor();

  MutableLiveData<Integer> getStatus4UserInfo();

  Map<String, MutableLiveData<Object>> getStatus4Refresh();

  MutableLiveData<Object> with(String key);

  <T> MutableLiveData<T> with(String key, Class<T> clz);
}
