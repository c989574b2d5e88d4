/*
 * Builds a vertical form that shows one set of input rows per workflow outcome tab and turns the
 * picked values into a request body. setTabStrips must run first. It fills the tab strip from the
 * entity's task-out list, creates one row for each property name in viewTypeList through
 * getViewByType, records each row in mViewMapArray and then shows only the rows that the selected
 * tab lists. Picks arrive either directly (repair kind grid, remind switch, date picker, text
 * fields) or through the public update methods, which a host calls after answering
 * ViewClickCallback.clicked with its own pickers. Picks are stored in mValueMap for top-level body
 * fields or in mTaskOutMap for the nested taskOut map, and switching tabs clears both maps.
 * getBody checks the current tab's required properties, shows a toast and returns null on the
 * first failure, and otherwise fills the maps and lets filterByTab assemble the result.
 */
package top.torrovio.base.widget.process;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.jaaksi.pickerview.picker.TimePicker;

import top.torrovio.base.adapter.SpaceItemDecoration;
import top.torrovio.base.entity.ProcessEntity;
import top.torrovio.base.treeview.TreeNode;
import top.torrovio.base.widget.picker.BasePickerDialog;
import top.torrovio.base.widget.picker.TimePickerHelper;
import top.torrovio.foundation.R;
import top.torrovio.foundation.utils.CollectionUtil;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.ObjectUtils;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.WordLimitEditText;
import top.torrovio.foundation.widget.commontab.CommonTabLayout;
import top.torrovio.foundation.widget.commontab.CustomTabEntity;
import top.torrovio.foundation.widget.commontab.OnTabSelectListener;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.foundation.widget.selector.ItemSelector;

/**
 * Acts as its own photo-grid delegate so that photo events from the imageList row can be passed to
 * the host with the current tab id added.
 */
public class ProcessContainer extends LinearLayout implements BGASortableNinePhotoLayout.Delegate
{
    private Context mContext;
    /**
     * Tab strip taken from the inflated tab layout; replaced on each setTabStrips call.
     */
    private CommonTabLayout mTabLayout;
    /**
     * Adapter of the repair kind grid; null until setTabStrips builds the repairKindId row, which
     * is why getBody checks it before reading the selection.
     */
    private RepairTypeAdapter mTypeAdapter;
    /**
     * Pay-type chooser created for the payType row; getBody reads its current selection.
     */
    private ItemSelector selector;
    /**
     * Entity from the last setTabStrips call; the row builders read their defaults from it, and
     * getCurrent and filterByTab read the task-out list and task definition id from it.
     */
    private ProcessEntity mEntity;

    /**
     * Repair type tree node currently chosen, set by the tree search in getRepairTypeFromTree or
     * by updateAreaEditTextValue. getBody sends its value as repairTypeId and the image rule reads
     * its parent id. A tab switch does not clear it.
     */
    private ProcessEntity.RepairTypeTreeBean mCurrentBean;
    /**
     * Node last picked through updateAreaEditTextValue for any property other than repairTypeId;
     * getBody stores its value under auditRoleUserId in mTaskOutMap.
     */
    private ProcessEntity.RepairTypeTreeBean mUserRoleBean;
    /**
     * outId of the selected tab; the image rule in getBody compares it with flow3 and flow9.
     */
    private String mCurrentOutId;
    /**
     * Id of the selected tab, not its position. It is passed to every callback, and getBody and
     * getCurrent use it to find the tab's data.
     */
    private int mCurrentTabId;


    /**
     * Host callback. It is set only when setTabStrips receives a non-null one, so a later call
     * with null keeps the earlier callback.
     */
    private ViewClickCallback mCallback;

    /**
     * Params handed to addView for the row just built. getViewByType reassigns this field for each
     * row, so it must run before the addView that reads it, and all 50dp rows share the one
     * params50dp instance. -1 and -2 are Android's MATCH_PARENT and WRAP_CONTENT.
     */
    private LinearLayout.LayoutParams matchParams = new LayoutParams(-1, -2);
    /**
     * Tab strip size: width wraps its content, height is 45dp.
     */
    private LinearLayout.LayoutParams params45dp = new LayoutParams(-2, DisplayUtil.dpToPx(45));
    private LinearLayout.LayoutParams params50dp = new LayoutParams(-1, DisplayUtil.dpToPx(50));
    /**
     * Height of the gray band placed under the tab strip.
     */
    private LinearLayout.LayoutParams params10dp = new LayoutParams(-1, DisplayUtil.dpToPx(10));


    //Map集合存放type -- view，判断是否存在使用
    private HashMap<String, View> mViewMapArray = new HashMap<>();

    //Map集合存放提交的属性值
    private HashMap<String, Object> mValueMap = new HashMap<>();
    /**
     * Values that filterByTab copies into the nested taskOut map, plus auditType, which goes to
     * the top level. The delete buttons and the update methods write here.
     */
    private HashMap<String, Object> mTaskOutMap = new HashMap<>();

    //LinkList存放tabstrips 展现的对象值
    private LinkedList<TabEntity> mTabList = new LinkedList<>();
    /**
     * Same task-out entries as mTabList, typed as CustomTabEntity for CommonTabLayout. Both lists
     * are filled from one source in one order, so a tab position names the same entry in each.
     */
    private LinkedList<CustomTabEntity> mCTabList = new LinkedList<>();
    /**
     * Repair kind choices shown in the grid; RepairTypeAdapter sets the selected flag on these
     * objects in place.
     */
    private LinkedList<RepairType> mTypeList = new LinkedList<>();
    /**
     * Photo grid of the imageList row, set in getViewByType; addMoreData and getBody use this
     * reference.
     */
    private BGASortableNinePhotoLayout photoLayout;
    /**
     * Set only when addClickListener is called with imageList, and then it points at the same
     * row's photo grid.
     */
    private BGASortableNinePhotoLayout mPhotoLayout;
    /**
     * Date picker for problemPlanDate, created together with its row; addClickListener opens it on
     * a click.
     */
    private TimePicker mTimePicker;

    /**
     * Last list passed to updateRoleUserEditTextValue, returned by getAuditRoleList.
     */
    private List<ProcessEntity.TaskOutListBean.AuditListBean> auditRoleList;

    /**
     * @param context context
     */
    public ProcessContainer(Context context)
    {
        // Passes no attributes so that all three constructors share the setup in the last one.
        this(context, null);
    }

    /**
     * @param context context
     * @param attrs   attrs
     */
    public ProcessContainer(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    /**
     * @param context      context
     * @param attrs        attrs
     * @param defStyleAttr defStyleAttr
     */
    public ProcessContainer(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        mContext = context;

        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);

        // The property list exists from construction on, but rows are built only by setTabStrips.
        initViewTypeList();
    }

    /**
     * 所有的大项都集中在这里，无论是tabstrips隐藏显示，必须这里
     */
    LinkedList<String> viewTypeList;

    /**
     * Resets the master list of property names. Its order is the top-to-bottom order of the rows,
     * and a tab can show a property only if its name is here. Every one of these 17 names has a
     * branch in getViewByType, so setTabStrips builds a row for each of them.
     */
    private void initViewTypeList()
    {
        if (viewTypeList == null)
        {
            viewTypeList = new LinkedList<>();
        }
        viewTypeList.clear();
        viewTypeList.add("auditRoleId");
        viewTypeList.add("auditUserId");
        viewTypeList.add("auditRoleUserId");
        viewTypeList.add("auditOrgId");
        viewTypeList.add("auditType");

        viewTypeList.add("repairKindId");
        viewTypeList.add("important");
        viewTypeList.add("payType");
        viewTypeList.add("auditTime");
        viewTypeList.add("payAmount");
        viewTypeList.add("repairTypeId");
        viewTypeList.add("problemType");
        viewTypeList.add("problemDutyRole");
        viewTypeList.add("problemDutyUser");
        viewTypeList.add("problemPlanDate");
        viewTypeList.add("remark");
        viewTypeList.add("imageList");

    }

    /**
     * 通过点击的item索引,显示不同的tabStrips内容
     *
     * @param mEntity1 body的入参
     */
    public void setTabStrips(ProcessEntity mEntity1, ViewClickCallback callback)
    {
        // Rebuilds from scratch: old rows and the map entries that point at them are dropped, so
        // later lookups never reach rows from an earlier call.
        removeAllViews();

        mViewMapArray.clear();
        mTabList.clear();
        mCTabList.clear();
        mTypeList.clear();

        // The same entries feed both tab lists, so each task-out entry is used both as a TabEntity
        // and as a CustomTabEntity.
        mTabList.addAll(mEntity1.getTaskOutList());
        mCTabList.addAll(mEntity1.getTaskOutList());
        mTypeList.addAll(mEntity1.getRepairKindList());

        // Must be set before the row loop below, because the repairKindId, important, payType and
        // repairTypeId rows read their defaults from mEntity.
        this.mEntity = mEntity1;

        // Only the CommonTabLayout is taken from this layout; it is placed at index 0 above every
        // row.
        View view = LayoutInflater.from(mContext).inflate(R.layout.foundation_process_tab_layout, null);
        mTabLayout = view.findViewById(R.id.common_tab);
        mTabLayout.setTabData(mCTabList);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener()
        {

            @Override
            public void onTabSelect(int position)
            {
                // Runs before mCurrentTabId changes, so updateViewVisible compares with the
                // previous tab's id and rebuilds the rows only on a real switch.
                updateViewVisible(position);
                mCurrentTabId = mCTabList.get(position).getId();
                mCurrentOutId = mCTabList.get(position).getOutId();
            }

            @Override
            public void onTabReselect(int position)
            {
            }

            @Override
            public void onTabUnSelect(int position)
            {
            }
        });

        addView(mTabLayout, 0, params45dp);
        addView(getGrayBand(), params10dp);

        // Rows are added in viewTypeList order. getViewByType sets matchParams as a side effect,
        // which gives each row its own height in the addView call that follows.
        for (String aViewTypeList : viewTypeList)
        {
            View view1 = getViewByType(aViewTypeList);
            if (view1 != null)
            {
                addView(view1, matchParams);
                mViewMapArray.put(aViewTypeList, view1);
            }
        }
        // Tab 0 is shown first, so getTaskOutList needs at least one entry. Any id other than tab
        // 0's lets updateViewVisible apply to the rebuilt rows.
        mCurrentTabId = mTabList.get(0).getId() - 1;
        updateViewVisible(0);
        // Restores the real id after the forced refresh; the callbacks, getBody and getCurrent all
        // rely on it.
        mCurrentTabId = mTabList.get(0).getId();
        mCurrentOutId = mCTabList.get(0).getOutId();
        // Listeners are wired only when a callback is given. remark and imageList are not in this
        // list, and the problemPlanDate date picker also opens only when a callback was supplied.
        if (callback != null)
        {
            mCallback = callback;
            addClickListener("auditRoleId");
            addClickListener("auditUserId");
            addClickListener("auditRoleUserId");
            addClickListener("auditOrgId");
            addClickListener("auditType");

            addClickListener("repairKindId");
            addClickListener("important");
            addClickListener("payType");
            addClickListener("auditTime");
            addClickListener("payAmount");
            addClickListener("repairTypeId");
            addClickListener("problemType");
            addClickListener("problemDutyRole");
            addClickListener("problemDutyUser");
            addClickListener("problemPlanDate");
        }

    }

    /**
     * 每一个item的View创建
     *
     * @param type 创建View的类型
     * @return 实例化的View
     */
    private View getViewByType(final String type)
    {
        // Builds the row for one property name and returns null for unknown names. Each branch
        // also sets matchParams, which setTabStrips reads right after this returns.
        View view;
        if ("auditUserId".equals(type) || "auditRoleId".equals(type) || "auditType".equals(type) || "auditRoleUserId".equals(type))
        {
            //自定义item的高度
            matchParams = params50dp;

            //下一级的选择和输入
            view = LayoutInflater.from(mContext).inflate(R.layout.foundation_process_item_click, null);
            EditText editText = view.findViewById(R.id.select_handler);
            final ImageView jumpView = view.findViewById(R.id.jump);
            final ImageView deleteView = view.findViewById(R.id.delete);
            // The delete button clears the shown pick, swaps back to the jump arrow and stores
            // null in mTaskOutMap, so filterByTab then sends null for this property.
            deleteView.setOnClickListener(v ->
            {
                handleHintText(editText, type);
                deleteView.setVisibility(GONE);
                jumpView.setVisibility(VISIBLE);
                mTaskOutMap.put(type, null);
            });
            // The row starts empty, showing the property's hint.
            handleHintText(editText, type);
        } else if ("auditOrgId".equals(type))
        {
            //自定义item的高度
            matchParams = params50dp;

            //下一级的选择和输入
            view = LayoutInflater.from(mContext).inflate(R.layout.foundation_process_item_click, null);
            EditText editText = view.findViewById(R.id.select_handler);
            final ImageView jumpView = view.findViewById(R.id.jump);
            final ImageView deleteView = view.findViewById(R.id.delete);
            deleteView.setOnClickListener(v ->
            {
                handleHintText(editText, type);
                deleteView.setVisibility(GONE);
                jumpView.setVisibility(VISIBLE);
                mTaskOutMap.put(type, null);
            });
            handleHintText(editText, type);
        } else if ("repairKindId".equals(type))
        {
            matchParams = new LayoutParams(-1, -2);

            //自定义 维修类型，设备类型
            view = LayoutInflater.from(mContext).inflate(R.layout.foundation_process_repair_type, null);
            RecyclerView repairRecycler = view.findViewById(R.id.type_recycler);
            // The adapter works on mTypeList, which holds the entity's own repair kind objects, so
            // selection flags are set on those objects.
            mTypeAdapter = new RepairTypeAdapter(mTypeList);
            // Four-column grid of repair kinds.
            repairRecycler.setLayoutManager(new GridLayoutManager(mContext, 4));
            repairRecycler.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dpToPx(4), DisplayUtil.dpToPx(6), 4));

            repairRecycler.setAdapter(mTypeAdapter);

            // A tap makes that kind the only selected one.
            mTypeAdapter.setOnItemClickListener((adapter, view1, position) -> mTypeAdapter.notifyItem(position));

            // Preselects the kind whose getValueInt equals the entity's repairKindId; for
            // repairKindId 3 with kinds valued 1, 3 and 5, position 1 is selected. If nothing
            // matches, no kind is selected and a required repairKindId fails in getBody.
            int id = mEntity.getRepairKindId();
            for (int i = 0; i < mTypeList.size(); i++)
            {
                if (id == mTypeList.get(i).getValueInt())
                {
                    mTypeAdapter.notifyItem(i);
                    break;
                }
            }
        } else if ("important".equals(type))
        {
            matchParams = new LayoutParams(-1, -2);

            //是否提醒我
            view = LayoutInflater.from(mContext).inflate(R.layout.foundation_process_important, null);
            SuperTextView superTextView = view.findViewById(R.id.need_remind_radio);
            if (superTextView != null)
            {
                // The switch starts from the entity's remind flag.
                superTextView.setSwitchIsChecked(mEntity.isRemind());
            }
        } else if ("auditTime".equals(type))
        {
            matchParams = params50dp;

            view = LayoutInflater.from(mContext).inflate(R.layout.foundation_process_single_edittext_number, null);
            EditText editText = view.findViewById(R.id.single_edit_text);
            handleHintText(editText, type);
        } else if ("payType".equals(type))
        {
            matchParams = new LayoutParams(-1, -2);

            // The row view is the selector itself; the field keeps it so getBody can read the
            // choice.
            view = selector = new ItemSelector(mContext);
            List<ProcessEntity.RepairPayTypeListBean> repairPayTypeListBeans = mEntity.getRepairPayTypeList();

            // With no pay types the selector is still added as a row but gets no data.
            if (repairPayTypeListBeans != null && repairPayTypeListBeans.size() > 0)
            {
                // With exactly two pay types, a placeholder bean built from -1 values and an empty
                // string is inserted between them, so [A, B] becomes [A, placeholder, B]. This
                // changes the entity's own list, so a later rebuild sees three entries and adds no
                // second placeholder.
                if (repairPayTypeListBeans.size() == 2)
                {
                    repairPayTypeListBeans.add(1, new ProcessEntity.RepairPayTypeListBean(-1, "", -1));
                }
                ArrayList selectors = new ArrayList<>(repairPayTypeListBeans);
                selector.setAndInitData(selectors, "支付方式");
            }
            //添加 支付方式。
        } else if ("payAmount".equals(type))
        {
            matchParams = params50dp;

            // No hint is set here; getBody reads this row's text through getEditText when it packs
            // payAmount.
            view = LayoutInflater.from(mContext).inflate(R.layout.foundation_process_single_edittext, null);
        } else if ("repairTypeId".equals(type))
        {
            matchParams = params50dp;

            // Shows the title found in the repair type tree when the entity's repairTypeId is
            // there, and a hint otherwise. A new pick comes from the host through clicked and
            // updateAreaEditTextValue.
            view = LayoutInflater.from(mContext).inflate(R.layout.foundation_process_item_click, null);
            EditText editText = view.findViewById(R.id.select_handler);
            handleHintText(editText, type);
        } else if ("problemType".equals(type))
        {
            matchParams = params50dp;

            //问题类型
            view = LayoutInflater.from(mContext).inflate(R.layout.foundation_process_item_click, null);
            EditText editText = view.findViewById(R.id.select_handler);
            handleHintText(editText, type);
        } else if ("problemDutyRole".equals(type))
        {
            matchParams = new LayoutParams(-1, -2);

            view = LayoutInflater.from(mContext).inflate(R.layout.foundation_process_role_item_click, null);
            EditText editText = view.findViewById(R.id.select_handler);
            handleHintText(editText, type);
        } else if ("problemDutyUser".equals(type))
        {
            matchParams = new LayoutParams(-1, -2);

            view = LayoutInflater.from(mContext).inflate(R.layout.foundation_process_role_item_click, null);
            EditText editText = view.findViewById(R.id.select_handler);
            handleHintText(editText, type);
        } else if ("problemPlanDate".equals(type))
        {
            matchParams = params50dp;

            view = LayoutInflater.from(mContext).inflate(R.layout.foundation_process_item_click, null);
            EditText editText = view.findViewById(R.id.select_handler);
            final ImageView jumpView = view.findViewById(R.id.jump);
            final ImageView deleteView = view.findViewById(R.id.delete);
            final EditText finalEditText = editText;
            final ImageView finalDlete = deleteView;
            // Unlike the audit rows, clearing the date stores null in mValueMap, because
            // problemPlanDate is a top-level body field.
            finalDlete.setOnClickListener(v ->
            {
                handleHintText(finalEditText, type);
                finalDlete.setVisibility(GONE);
                jumpView.setVisibility(VISIBLE);
                mValueMap.put(type, null);
            });

            // Picking a date shows the picker's formatted text, swaps the arrow for the delete
            // button, stores the same text in mValueMap and closes the dialog.
            mTimePicker = TimePickerHelper.createDialogNoLimit(mContext, 20, 7, ResourceUtil.getString(R.string.foundation_select_date), (TimePicker picker1, Date date, String selectedTime) ->
            {
                if (finalEditText != null)
                {
                    finalEditText.setText(selectedTime);
                    jumpView.setVisibility(GONE);
                    finalDlete.setVisibility(VISIBLE);
                    mValueMap.put(type, selectedTime);
                }
                dismissDialog(picker1);
            });
            handleHintText(editText, type);
        } else if ("remark".equals(type))
        {
            matchParams = new LayoutParams(-1, -2);

            //问题描述
            view = LayoutInflater.from(mContext).inflate(R.layout.foundation_process_content_edittext, null);
        } else if ("imageList".equals(type))
        {
            // Fixed 106dp row for the photo grid.
            matchParams = new LayoutParams(-1, DisplayUtil.dpToPx(106));

            //图片选择
            view = LayoutInflater.from(mContext).inflate(R.layout.foundation_process_photo_picker, null);

            photoLayout = view.findViewById(R.id.add_photos);
            // Photo events come back to this class, which passes them on with the tab id.
            photoLayout.setDelegate(this);
        } else
        {
            // Unknown names get no row, and setTabStrips skips the null.
            return null;
        }
        return view;
    }

    /**
     * 更新 tabStrip 显示隐藏的属性view
     *
     * @param currentTab 当前tabStrip的索引值
     */
    private void updateViewVisible(int currentTab)
    {
        // Takes a tab position and compares that tab's id with mCurrentTabId. Equal ids mean the
        // tab is already shown, so values and text are left as they are.
        TabEntity tabEntity = mTabList.get(currentTab);
        if (mCurrentTabId == tabEntity.getId())
        {
            return;
        }
        List<ViewType> viewTypeList;
        viewTypeList = tabEntity.getViewTypeList();
        // A tab switch discards every picked value in both maps. The rows whose picks live only in
        // these maps have their shown text reset; the other rows keep their text.
        mValueMap.clear();
        mTaskOutMap.clear();
        //隐藏所有的View
        for (Map.Entry<String, View> stringEntry : mViewMapArray.entrySet())
        {
            stringEntry.getValue().setVisibility(GONE);
            // repairTypeId, auditRoleUserId, the plain text fields and remark are not in this
            // check and keep their text. repairTypeId's value is written back from mCurrentBean in
            // getBody even though mValueMap was cleared.
            if (stringEntry.getKey().equals("auditUserId") || stringEntry.getKey().equals("auditRoleId")
                    || stringEntry.getKey().equals("auditOrgId") || stringEntry.getKey().equals("auditType")
                    || stringEntry.getKey().equals("problemType") || stringEntry.getKey().equals("problemDutyRole")
                    || stringEntry.getKey().equals("problemDutyUser") || stringEntry.getKey().equals("problemPlanDate"))
            {
                EditText editText = getEditText(stringEntry.getKey());
                if (editText != null)
                {
                    handleHintText(editText, stringEntry.getKey());
                }
            }
        }

        //显示当前节点的属性
        for (int i = 0; i < viewTypeList.size(); i++)
        {
            String type = viewTypeList.get(i).getPropertyId();
            View view = mViewMapArray.get(type);
            if (view != null)
            {
                view.setVisibility(View.VISIBLE);
                View viewBand = view.findViewById(R.id.gray_band);
                if (viewBand != null)
                {
                    viewBand.setVisibility(i == 0 ? GONE : VISIBLE);
                }
            }
        }
    }

    /**
     * 获取灰色分隔条
     *
     * @return 灰色的view
     */
    private View getGrayBand()
    {
        // Plain view with the light background color; its height comes from params10dp.
        View view = new View(mContext);
        view.setBackgroundColor(ResourceUtil.getColor(R.color.foundation_color_F8F8F8));
        return view;
    }

    /**
     * 对每个对应的类型集合加上点击事件
     *
     * @param type 对应的类型
     */
    public void addClickListener(final String type)
    {
        // Does nothing without a callback, or before setTabStrips has built the row for type.
        View view = mViewMapArray.get(type);
        if (mCallback == null || view == null)
        {
            return;
        }

        if ("auditUserId".equals(type) || "auditRoleId".equals(type) || "auditRoleUserId".equals(type) || "auditType".equals(type))
        {
            EditText editText = view.findViewById(R.id.select_handler);
            if (editText != null)
            {
                editText.setOnClickListener(new NoDoubleClickListener()
                {
                    @Override
                    protected void onNoDoubleClick(View v)
                    {
                        // The third argument is the current tab id, not a row position.
                        mCallback.clicked(v, type, mCurrentTabId);
                    }
                });
            }
        } else if ("auditOrgId".equals(type))
        {
            EditText editText = view.findViewById(R.id.select_handler);
            if (editText != null)
            {
                editText.setOnClickListener(new NoDoubleClickListener()
                {
                    @Override
                    protected void onNoDoubleClick(View v)
                    {
                        mCallback.clicked(v, type, mCurrentTabId);
                    }
                });
            }
        } else if ("repairTypeId".equals(type))
        {
            EditText editText = view.findViewById(R.id.select_handler);
            if (editText != null)
            {
                editText.setOnClickListener(new NoDoubleClickListener()
                {
                    @Override
                    protected void onNoDoubleClick(View v)
                    {
                        mCallback.clicked(v, type, mCurrentTabId);
                    }
                });
            }
        } else if ("problemType".equals(type))
        {
            EditText editText = view.findViewById(R.id.select_handler);
            if (editText != null)
            {
                editText.setOnClickListener(new NoDoubleClickListener()
                {
                    @Override
                    protected void onNoDoubleClick(View v)
                    {
                        mCallback.clicked(v, type, mCurrentTabId);
                    }
                });
            }
        } else if ("problemDutyRole".equals(type))
        {
            EditText editText = view.findViewById(R.id.select_handler);
            if (editText != null)
            {
                editText.setOnClickListener(new NoDoubleClickListener()
                {
                    @Override
                    protected void onNoDoubleClick(View v)
                    {
                        mCallback.clicked(v, type, mCurrentTabId);
                    }
                });
            }
        } else if ("problemDutyUser".equals(type))
        {
            EditText editText = view.findViewById(R.id.select_handler);
            if (editText != null)
            {
                editText.setOnClickListener(new NoDoubleClickListener()
                {
                    @Override
                    protected void onNoDoubleClick(View v)
                    {
                        mCallback.clicked(v, type, mCurrentTabId);
                    }
                });
            }
        } else if ("problemPlanDate".equals(type))
        {
            EditText editText = view.findViewById(R.id.select_handler);
            if (editText != null)
            {
                // This row opens the local date picker instead of asking the host.
                editText.setOnClickListener(v -> mTimePicker.show());
            }
        }


        // For imageList, mPhotoLayout is pointed at the same photo grid and this class is set as
        // its delegate again.
        if ("imageList".equals(type))
        {
            mPhotoLayout = view.findViewById(R.id.add_photos);
            mPhotoLayout.setDelegate(this);
        }

    }

    /**
     * 对item的text赋值hint
     */
    private void handleHintText(EditText editText, final String type)
    {
        // Clears the text first, so this call also discards a shown pick. A type without a branch
        // below keeps only whatever hint its layout already had.
        editText.setText("");
        if ("auditUserId".equals(type))
        {
            editText.setHint(ResourceUtil.getString(R.string.foundation_select_handler));
        } else if ("auditRoleId".equals(type))
        {
            editText.setHint(ResourceUtil.getString(R.string.foundation_select_handler_role));
        } else if ("auditRoleUserId".equals(type))
        {
            editText.setHint(ResourceUtil.getString(R.string.foundation_select_user_role_id));
        } else if ("auditType".equals(type))
        {
            editText.setHint(ResourceUtil.getString(R.string.foundation_select_audit_type));
        } else if ("auditOrgId".equals(type))
        {
            editText.setHint(ResourceUtil.getString(R.string.foundation_select_org));
        } else if ("repairTypeId".equals(type))
        {
            // For repairTypeId the title found in the tree replaces the hint, and the search also
            // sets mValueMap and mCurrentBean as a side effect.
            String text = getRepairTypeFromTree();
            if (!TextUtils.isEmpty(text))
            {
                editText.setText(text);
            } else
            {
                editText.setHint(ResourceUtil.getString(R.string.foundation_select_type));
            }
        } else if ("auditTime".equals(type))
        {
            editText.setHint(ResourceUtil.getString(R.string.foundation_input_audit_time));
        } else if ("problemType".equals(type))
        {
            editText.setHint(ResourceUtil.getString(R.string.foundation_select_problem));
        } else if ("problemDutyRole".equals(type))
        {
            editText.setHint(ResourceUtil.getString(R.string.foundation_select_role_tips));
        } else if ("problemDutyUser".equals(type))
        {
            editText.setHint(ResourceUtil.getString(R.string.foundation_select_user_tips));
        } else if ("problemPlanDate".equals(type))
        {
            editText.setHint(ResourceUtil.getString(R.string.foundation_select_date));
        }
    }

    /**
     * 通过body的值获取对应树形结构里面的数值
     */
    private String getRepairTypeFromTree()
    {
        // Depth-first search of the tree for a node whose value string equals the entity's
        // repairTypeId; for repairTypeId 12 it looks for "12". Each top-level node is checked
        // before its children, the first hit ends the search, and an empty result means no match.
        String title = "";
        List<ProcessEntity.RepairTypeTreeBean> list = mEntity.getRepairTypeTree();
        for (ProcessEntity.RepairTypeTreeBean bean : list)
        {
            if ((String.valueOf(mEntity.getRepairTypeId())).equals(bean.getValue()))
            {
                title = bean.getTitle();
                mValueMap.put("repairTypeId", bean.getValue());
                mCurrentBean = bean;
                break;
            }
            // title is overwritten by each subtree's result, so it stays empty until some subtree
            // matches.
            title = fromChildren(bean.getChildren());
            if (!TextUtils.isEmpty(title))
            {
                break;
            }
        }
        return title;
    }

    private String fromChildren(List<ProcessEntity.RepairTypeTreeBean> child)
    {
        // Recursive part of the search; a null or empty child list ends that branch with an empty
        // string.
        if (child == null || child.size() == 0)
        {
            return "";
        }
        for (ProcessEntity.RepairTypeTreeBean bean : child)
        {
            if ((String.valueOf(mEntity.getRepairTypeId())).equals(bean.getValue()))
            {
                mValueMap.put("repairTypeId", bean.getValue());
                mCurrentBean = bean;
                return bean.getTitle();
            }
            String title = fromChildren(bean.getChildren());
            if (!TextUtils.isEmpty(title))
            {
                return title;
            }
        }
        return "";
    }

    /**
     * 通过Key值从集合取出指定的EditText
     *
     * @param key 目标集合的key值
     * @return 实例化对象
     */
    private EditText getEditText(String key)
    {
        // Expects setTabStrips to have built the row for key. remark is read through
        // WordLimitEditText, and keys outside the three groups return null.
        View view = mViewMapArray.get(key);
        EditText editText = null;

        if (key.equals("remark"))
        {
            editText = ((WordLimitEditText) view.findViewById(R.id.word_edit)).getEditText();
        } else if (key.equals("auditUserId") || key.equals("auditRoleUserId") || key.equals("repairTypeId")
                || key.equals("auditOrgId") || key.equals("auditRoleId") || key.equals("auditType")
                || key.equals("problemType") || key.equals("problemDutyRole") || key.equals("problemDutyUser")
                || key.equals("problemPlanDate"))
        {
            editText = view.findViewById(R.id.select_handler);
        } else if (key.equals("payAmount") || key.equals("auditTime") || key.equals("payType"))
        {
            editText = view.findViewById(R.id.single_edit_text);
        }
        return editText;
    }

    /**
     * 获取提醒开关的选中状态
     */
    private boolean getSuperViewValue()
    {
        // Reads the remind switch of the important row; returns false when the switch view is
        // missing.
        SuperTextView superText = mViewMapArray.get("important").findViewById(R.id.need_remind_radio);
        if (superText != null)
        {
            return superText.getSwitchIsChecked();
        }
        return false;
    }

    /**
     * 返回数据请求的参数Map
     */
    public HashMap<String, Object> getValueMap()
    {
        // Returns the live map itself, so later tab switches and getBody calls change what the
        // caller holds.
        return mValueMap;
    }


    //图片选择相关的接口

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models)
    {
        // Photo events are forwarded with the current tab id; with no callback they are dropped.
        if (mCallback != null)
        {
            mCallback.onClickAddNinePhotoItem(sortableNinePhotoLayout, view, position, models, mCurrentTabId);
        }
    }

    /**
     * Delete, tap and reorder events are passed on the same way, each with the current tab id
     * added.
     */
    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models)
    {
        if (mCallback != null)
        {
            mCallback.onClickDeleteNinePhotoItem(sortableNinePhotoLayout, view, position, model, models, mCurrentTabId);
        }
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models)
    {
        if (mCallback != null)
        {
            mCallback.onClickNinePhotoItem(sortableNinePhotoLayout, view, position, model, models, mCurrentTabId);
        }
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models)
    {
        if (mCallback != null)
        {
            mCallback.onNinePhotoItemExchanged(sortableNinePhotoLayout, fromPosition, toPosition, models, mCurrentTabId);
        }
    }

    /**
     * Appends picked photo paths to the imageList grid; ignored until setTabStrips has built that
     * row.
     */
    public void addMoreData(ArrayList<String> mDatas)
    {
        if (photoLayout != null)
        {
            photoLayout.addMoreData(mDatas);
        }
    }

    /**
     * 提交前，调用，通过已选择的节点获取body，便于提交数据
     *
     * @return 构建的参数
     */
    public Map<String, Object> getBody()
    {
        // Finds the current tab's property list by id. With no match or an empty list, getBody
        // returns null without any toast.
        List<ViewType> list = null;
        for (TabEntity entity : mTabList)
        {
            if (mCurrentTabId == entity.getId())
            {
                list = entity.getViewTypeList();
                break;
            }
        }
        if (!ObjectUtils.isEmpty(list))
        {
            // Names of every property on this tab, used by the checks that involve two rows.
            List<String> listString = new ArrayList<>();
            for (ViewType bean : list)
            {
                listString.add(bean.getPropertyId());
            }

            // Only required properties are checked, in the tab's order. The first failure shows
            // its toast and returns null before anything is written to the maps.
            for (ViewType bean : list)
            {
                String propertyId = bean.getPropertyId();
                if (bean.isRequired())
                {
                    // Each single-row check fails when the row's shown text is empty; if no
                    // EditText is found, the check is skipped rather than failed.
                    if (propertyId.equals("auditUserId"))
                    {
                        EditText editText = getEditText(propertyId);
                        if (editText != null)
                        {
                            if (TextUtils.isEmpty(editText.getText().toString()))
                            {
                                ToastUtil.show(ResourceUtil.getString(R.string.foundation_select_handler));
                                return null;
                            }
                        }
                    }

                    if (propertyId.equals("auditRoleId"))
                    {
                        EditText editText = getEditText(propertyId);
                        if (editText != null)
                        {
                            if (TextUtils.isEmpty(editText.getText().toString()))
                            {
                                ToastUtil.show(ResourceUtil.getString(R.string.foundation_select_handler_role));
                                return null;
                            }
                        }
                    }

                    if (propertyId.equals("auditRoleUserId"))
                    {
                        EditText editText = getEditText(propertyId);
                        if (editText != null)
                        {
                            if (TextUtils.isEmpty(editText.getText().toString()))
                            {
                                ToastUtil.show(ResourceUtil.getString(R.string.foundation_select_user_role_id));
                                return null;
                            }
                        }
                    }

                    if (propertyId.equals("auditOrgId"))
                    {
                        EditText editText = getEditText(propertyId);
                        if (editText != null)
                        {
                            if (TextUtils.isEmpty(editText.getText().toString()))
                            {
                                ToastUtil.show(ResourceUtil.getString(R.string.foundation_select_org));
                                return null;
                            }
                        }
                    }

                    if (propertyId.equals("auditType"))
                    {
                        EditText editText = getEditText(propertyId);
                        if (editText != null)
                        {
                            if (TextUtils.isEmpty(editText.getText().toString()))
                            {
                                ToastUtil.show(ResourceUtil.getString(R.string.foundation_select_audit_type));
                                return null;
                            }
                        }
                    }

                    // Runs on every required property's pass, not only for auditUserId or
                    // auditOrgId, whenever the tab lists both: exactly one of the two must be
                    // filled. Both filled gives the only-one toast, and both empty gives the
                    // select-one toast.
                    if (listString.contains("auditUserId") && listString.contains("auditOrgId"))
                    {
                        EditText editText = getEditText("auditUserId");
                        EditText editText2 = getEditText("auditOrgId");
                        if (editText != null && editText2 != null)
                        {
                            if (!TextUtils.isEmpty(editText.getText().toString()) && !TextUtils.isEmpty(editText2.getText().toString()))
                            {
                                ToastUtil.show(ResourceUtil.getString(R.string.foundation_service_only_selected_one));
                                return null;
                            }
                            //选择为空
                            if (TextUtils.isEmpty(editText.getText().toString()) && TextUtils.isEmpty(editText2.getText().toString()))
                            {
                                ToastUtil.show(ResourceUtil.getString(R.string.foundation_service_selected_one));
                                return null;
                            }
                        }
                    }

                    if (propertyId.equals("repairKindId"))
                    {
                        // The grid must exist and have a selected kind.
                        if (mTypeAdapter == null)
                        {
                            ToastUtil.show(ResourceUtil.getString(R.string.foundation_select_repair_type));
                            return null;
                        }
                        if (mTypeAdapter.getListBean() == null)
                        {
                            ToastUtil.show(ResourceUtil.getString(R.string.foundation_select_repair_type));
                            return null;
                        }
                    }

                    if (propertyId.equals("important"))
                    {
                        // A required important property means the switch has to be on.
                        if (!getSuperViewValue())
                        {
                            ToastUtil.show(ResourceUtil.getString(R.string.foundation_need_remind_tips));
                            return null;
                        }
                    }

                    // payType is looked up by the single_edit_text id like the text rows; if that
                    // lookup finds no EditText, the check is skipped.
                    if (propertyId.equals("payAmount") || propertyId.equals("auditTime") || propertyId.equals("payType"))
                    {
                        EditText editText = getEditText(propertyId);
                        if (editText != null)
                        {
                            if (TextUtils.isEmpty(editText.getText().toString()))
                            {
                                ToastUtil.show(ResourceUtil.getString(R.string.foundation_single_edit_tip));
                                return null;
                            }
                        }
                    }

                    if (propertyId.equals("repairTypeId"))
                    {
                        EditText editText = getEditText(propertyId);
                        if (editText != null)
                        {
                            if (TextUtils.isEmpty(editText.getText().toString()))
                            {
                                ToastUtil.show(ResourceUtil.getString(R.string.foundation_select_type));
                                return null;
                            }
                        }
                    }

                    if (propertyId.equals("problemType"))
                    {
                        EditText editText = getEditText(propertyId);
                        if (editText != null)
                        {
                            if (TextUtils.isEmpty(editText.getText().toString()))
                            {
                                ToastUtil.show(ResourceUtil.getString(R.string.foundation_select_problem));
                                return null;
                            }
                        }
                    }

                    if (propertyId.equals("problemDutyRole"))
                    {
                        EditText editText = getEditText(propertyId);
                        if (editText != null)
                        {
                            if (TextUtils.isEmpty(editText.getText().toString()))
                            {
                                ToastUtil.show(ResourceUtil.getString(R.string.foundation_select_role_tips));
                                return null;
                            }
                        }
                    }

                    if (propertyId.equals("problemDutyUser"))
                    {
                        EditText editText = getEditText(propertyId);
                        if (editText != null)
                        {
                            if (TextUtils.isEmpty(editText.getText().toString()))
                            {
                                ToastUtil.show(ResourceUtil.getString(R.string.foundation_select_user_tips));
                                return null;
                            }
                        }
                    }

                    // Also runs on each required pass when the tab lists both duty rows: at least
                    // one of role and user must be non-empty. Role "" with user "x" passes; both
                    // empty fails.
                    if (listString.contains("problemDutyRole") && listString.contains("problemDutyUser"))
                    {
                        EditText editText = getEditText("problemDutyRole");
                        String roleId = null;
                        String userId = null;
                        if (editText != null)
                        {
                            roleId = editText.getText().toString();
                        }
                        EditText editText2 = getEditText("problemDutyUser");
                        if (editText2 != null)
                        {
                            userId = editText2.getText().toString();
                        }
                        if (roleId == null && userId == null || TextUtils.isEmpty(roleId) && TextUtils.isEmpty(userId))
                        {
                            ToastUtil.show(ResourceUtil.getString(R.string.foundation_un_select_role_user));
                            return null;
                        }
                    }

                    if (propertyId.equals("problemPlanDate"))
                    {
                        EditText editText = getEditText(propertyId);
                        if (editText != null)
                        {
                            if (TextUtils.isEmpty(editText.getText().toString()))
                            {
                                ToastUtil.show(ResourceUtil.getString(R.string.foundation_select_date));
                                return null;
                            }
                        }
                    }

                    if (propertyId.equals("remark"))
                    {
                        EditText editText = getEditText("remark");
                        if (editText != null)
                        {
                            if (TextUtils.isEmpty(editText.getText().toString()))
                            {
                                ToastUtil.show(ResourceUtil.getString(R.string.foundation_inspection_hint));
                                return null;
                            }
                        }
                    }

                    if (propertyId.equals("imageList"))
                    {
                        // A missing photo row counts as not empty, so only a built grid holding no
                        // photos can fail. For outId flow9 with a repair type whose parent id is
                        // "26", no photos pass; with outId flow1 they fail.
                        boolean isEmpty = photoLayout != null && CollectionUtil.isEmpty(photoLayout.getData());
                        boolean needImage = mCurrentOutId.equals("flow3") || mCurrentOutId.equals("flow9");
                        boolean isNotEmptyParentId = mCurrentBean != null && "26".equals(mCurrentBean.getParentId());
                        //图片为空时，仅在 flow3/flow9 且父类型为 26 的情况下放行
                        if (isEmpty && !(needImage && isNotEmptyParentId))
                        {
                            ToastUtil.show(ResourceUtil.getString(R.string.foundation_select_image));
                            return null;
                        }
                    }
                }
            }

            //打包发送参数

            if (selector != null && selector.getSelected() != null)
            {
                // payType is the selected bean's getValueInt, or null when nothing is chosen.
                mValueMap.put("payType", selector.getSelected().getValueInt());
            } else
            {
                mValueMap.put("payType", null);
            }
            // Values are written for every property, shown or not. filterByTab copies only the
            // current tab's properties into the body, but the extra entries stay in mValueMap and
            // mTaskOutMap.
            EditText editTextPayAmount = getEditText("payAmount");
            // The text is sent exactly as typed, with no parsing.
            mValueMap.put("payAmount", editTextPayAmount.getText().toString());

            EditText editTextAuditTime = getEditText("auditTime");
            mValueMap.put("auditTime", editTextAuditTime.getText().toString());

            //选择需要提醒我
            mValueMap.put("important", getSuperViewValue());

            // The adapter exists here because getBody only reaches this point after setTabStrips
            // has run; no selection gives null.
            RepairType bean = mTypeAdapter.getListBean();
            mValueMap.put("repairKindId", bean != null ? bean.getValueInt() : null);
            // Restores repairTypeId after a tab switch cleared mValueMap, since mCurrentBean
            // survives the switch.
            if (mCurrentBean != null)
            {
                mValueMap.put("repairTypeId", mCurrentBean.getValue());
            }

            // The node picked through updateAreaEditTextValue for a non-repairTypeId property is
            // sent as auditRoleUserId, replacing any id stored there.
            if (mUserRoleBean != null)
            {
                mTaskOutMap.put("auditRoleUserId", mUserRoleBean.getValue());
            }

            EditText editText5 = getEditText("remark");
            // remark is written to mTaskOutMap on every submit. imageList is written only when
            // photos exist, so taskOut.imageList is null for an empty grid.
            mTaskOutMap.put("remark", editText5.getText().toString());

            if (photoLayout != null && !CollectionUtil.isEmpty(photoLayout.getData()))
            {
                mTaskOutMap.put("imageList", photoLayout.getData());
            }

            return filterByTab(list);
        }
        return null;
    }

    /**
     * 通过不同类型组成不同的body
     */
    private Map<String, Object> filterByTab(List<ViewType> list)
    {
        // Splits the tab's properties into two maps. Audit pickers, imageList and remark go into
        // taskOut from mTaskOutMap; auditType goes to the top level but is read from mTaskOutMap;
        // every other property goes to the top level from mValueMap. A listed property with no
        // stored value is still present, with null.
        Map<String, Object> bodyMap = new HashMap<>();

        Map<String, Object> taskMap = new HashMap<>();

        for (ViewType viewType : list)
        {
            String propertyId = viewType.getPropertyId();
            if ("auditOrgId".equals(propertyId) || "auditRoleId".equals(propertyId)
                    || "auditRoleUserId".equals(propertyId) || "auditUserId".equals(propertyId)
                    || "imageList".equals(propertyId) || "remark".equals(propertyId))
            {
                taskMap.put(propertyId, mTaskOutMap.get(propertyId));
            } else if ("auditType".equals(propertyId))
            {
                bodyMap.put(propertyId, mTaskOutMap.get(propertyId));
            } else
            {
                bodyMap.put(propertyId, mValueMap.get(propertyId));
            }
        }
        // taskOut also names the chosen outcome: it always carries the id, and carries the forward
        // flag, names and target from the matching TaskOutListBean when one is found. A tab
        // listing auditUserId and payAmount yields top-level payAmount, taskDefId and taskOut,
        // where taskOut holds auditUserId, id, outId and the other flags.
        taskMap.put("id", mCurrentTabId);
        ProcessEntity.TaskOutListBean bean = getCurrent();
        if (bean != null)
        {
            taskMap.put("isForward", bean.isIsForward());
            taskMap.put("outId", bean.getOutId());
            taskMap.put("outName", bean.getOutName());
            taskMap.put("targetTaskDefId", bean.getTargetTaskDefId());
        }
        bodyMap.put("taskOut", taskMap);
        bodyMap.put("taskDefId", mEntity.getTaskDefId());
        return bodyMap;
    }

    public void updateRoleUserEditTextValue(String property, List<ProcessEntity.TaskOutListBean.AuditListBean> value)
    {
        // Shows the picked names joined by commas and stores their ids as a list in mValueMap
        // under property. For names A and B the builder holds "A,B," and the text becomes "A,B".
        // An empty list, or an empty first name that puts the first comma at index 0, resets the
        // hint instead. The id list is stored even when it is empty.
        EditText editText = getEditText(property);
        if (editText != null)
        {
            StringBuilder builder = new StringBuilder();
            List<Integer> list = new ArrayList<>();
            for (ProcessEntity.TaskOutListBean.AuditListBean auditListBean : value)
            {
                builder.append(auditListBean.getName()).append(",");
                list.add(auditListBean.getId());
            }
            if (builder.length() > 0 && builder.indexOf(",") > 0)
            {
                editText.setText(builder.substring(0, builder.lastIndexOf(",")));
            } else
            {
                handleHintText(editText, property);
            }
            mValueMap.put(property, list);
        }
        // Kept even when the property has no row, so getAuditRoleList returns it.
        auditRoleList = value;
    }

    public void updateRoleEditTextValue(String property, List<ProcessEntity.RoleListBean> value)
    {
        // Same join as updateRoleUserEditTextValue but without the first-comma check, and
        // auditRoleList is not touched.
        EditText editText = getEditText(property);
        if (editText != null)
        {
            StringBuilder builder = new StringBuilder();
            List<Integer> list = new ArrayList<>();
            for (ProcessEntity.RoleListBean auditListBean : value)
            {
                builder.append(auditListBean.getName()).append(",");
                list.add(auditListBean.getId());
            }
            if (builder.length() > 0)
            {
                editText.setText(builder.substring(0, builder.lastIndexOf(",")));
            } else
            {
                handleHintText(editText, property);
            }
            mValueMap.put(property, list);
        }
    }

    public void updateAudioEditTextValue(String property, ProcessEntity.TaskOutListBean.AuditListBean value)
    {
        // Single pick: shows its name, then stores getValueInt in mValueMap for problemType, or
        // getId in mTaskOutMap for any other property. It also swaps the jump arrow for the delete
        // button that later clears the pick. Nothing happens if the row was never built.
        View view2 = mViewMapArray.get(property);
        if (view2 != null)
        {
            EditText editText = view2.findViewById(R.id.select_handler);
            ImageView jumpView = view2.findViewById(R.id.jump);
            ImageView deleteView = view2.findViewById(R.id.delete);
            if (editText != null)
            {
                editText.setText(value.getName());
                if (property.equals("problemType"))
                {
                    mValueMap.put(property, value.getValueInt());
                } else
                {
                    mTaskOutMap.put(property, value.getId());
                }
                jumpView.setVisibility(GONE);
                deleteView.setVisibility(VISIBLE);
            }
        }
    }

    public void updateAreaEditTextValue(String property, TreeNode value)
    {
        // Tree pick; nodes with no entity, or with an entity that is not a RepairTypeTreeBean, are
        // ignored.
        if (value.getNodeEntity() == null)
        {
            return;
        }
        EditText editText = getEditText(property);
        if (value.getNodeEntity() instanceof ProcessEntity.RepairTypeTreeBean)
        {
            ProcessEntity.RepairTypeTreeBean typeTreeBean = (ProcessEntity.RepairTypeTreeBean) value.getNodeEntity();
            if (editText != null)
            {
                editText.setText(typeTreeBean.getTitle());
            }
            // repairTypeId goes to mValueMap and mCurrentBean. Any other property is stored in
            // mTaskOutMap and kept as mUserRoleBean, which getBody later sends as auditRoleUserId.
            if ("repairTypeId".equals(property))
            {
                mValueMap.put(property, typeTreeBean.getValue());
                mCurrentBean = typeTreeBean;
            } else
            {
                mUserRoleBean = typeTreeBean;
                mTaskOutMap.put(property, typeTreeBean.getValue());
            }
        }
    }

    //提供对象回调的点击接口
    public interface ViewClickCallback
    {
        /**
         * Each photo event carries the tab id as its last argument.
         */
        void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models, int currentTabId);

        void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models, int currentTabId);

        void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models, int currentTabId);

        void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models, int currentTabId);

        /**
         * property is the row's property name; the int argument receives mCurrentTabId despite its
         * name.
         */
        void clicked(View view, String property, int position);
    }

    private ProcessEntity.TaskOutListBean getCurrent()
    {
        // Linear search of the entity's task-out list by mCurrentTabId. Returns null when none
        // matches, in which case taskOut lacks outId and the other flags.
        for (ProcessEntity.TaskOutListBean listBean : mEntity.getTaskOutList())
        {
            if (listBean.getId() == mCurrentTabId)
            {
                return listBean;
            }
        }
        return null;
    }

    /**
     * 关闭时间选择对话框
     *
     * @param mPickerView timepicker
     */
    private void dismissDialog(TimePicker mPickerView)
    {
        // The cast requires the picker's dialog to be a BasePickerDialog.
        BasePickerDialog dialog = (BasePickerDialog) mPickerView.dialog();
        dialog.dismiss();
    }

    public List<ProcessEntity.TaskOutListBean.AuditListBean> getAuditRoleList()
    {
        return auditRoleList;
    }


    /**
     * Null until a repair type is found in the tree or picked through updateAreaEditTextValue.
     */
    public ProcessEntity.RepairTypeTreeBean getCurrentBean()
    {
        return mCurrentBean;
    }

    /**
     * 自定义item选中类型的布局
     */
    class RepairTypeAdapter extends BaseQuickAdapter<RepairType, BaseViewHolder>
    {

        /**
         * Works on the caller's list, so selection flags live on the RepairType objects
         * themselves.
         */
        public RepairTypeAdapter(List<RepairType> data)
        {
            super(R.layout.foundation_process_repair_type_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, RepairType item)
        {
            helper.setText(R.id.name, item.getName());
            // Selected and unselected kinds get different background drawables and text colors.
            if (item.isSelected())
            {
                helper.setBackgroundRes(R.id.name, R.drawable.foundation_main_bg_008b58_r16);
                helper.setTextColor(R.id.name, ResourceUtil.getColor(R.color.foundation_color_ffffff));
            } else
            {
                helper.setBackgroundRes(R.id.name, R.drawable.foundation_main_bg_f4f4f4_16r);
                helper.setTextColor(R.id.name, ResourceUtil.getColor(R.color.foundation_color_282828));
            }
        }

        public void notifyItem(int position)
        {
            // Single selection: clears every flag, sets the one at position and redraws the whole
            // grid. position must be a valid index.
            for (RepairType bean : mData)
            {
                bean.setSelected(false);
            }
            mData.get(position).setSelected(true);
            notifyDataSetChanged();
        }

        public RepairType getListBean()
        {
            // Returns the first selected kind, or null when none is selected.
            for (RepairType bean : mData)
            {
                if (bean.isSelected())
                {
                    return bean;
                }
            }
            return null;
        }
    }
}
