package top.torrovio.complaintservice.viewmodel;

import top.torrovio.repairservice.viewmodel.RepairAddPageViewModel;

/**
 * The complaint form picks the same chain as the repair form (community, area, house, owner and
 * the voice note's URL), so it keeps the repair form's model.
 */
public class ComplaintAddPageViewModel extends RepairAddPageViewModel {
}
