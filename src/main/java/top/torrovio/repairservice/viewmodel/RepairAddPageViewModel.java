package top.torrovio.repairservice.viewmodel;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * The picks of the add-repair form: community, area (id and idPath), house and owner, plus the
 * uploaded voice note's URL. Each reset clears the picks that depend on the one just changed.
 */
public class RepairAddPageViewModel extends BaseViewModel {
    public MutableLiveData<Integer> cId = new MutableLiveData<>();
    public MutableLiveData<Integer> areaId = new MutableLiveData<>();
    public MutableLiveData<String> idPath = new MutableLiveData<>();
    public MutableLiveData<Integer> houseId = new MutableLiveData<>();
    public MutableLiveData<Integer> ownerId = new MutableLiveData<>();
    public MutableLiveData<String> audioPath = new MutableLiveData<>();

    /**
     * Community changed: area, house and owner no longer apply.
     */
    public void resetFirst() {
        areaId.setValue(null);
        idPath.setValue(null);
        resetSecond();
    }

    /**
     * Area changed: house and owner no longer apply.
     */
    public void resetSecond() {
        houseId.setValue(null);
        resetThird();
    }

    /**
     * House changed: the owner no longer applies.
     */
    public void resetThird() {
        ownerId.setValue(null);
    }
}
