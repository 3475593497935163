/*
 * Feeds the add form's wheel pickers and sends the form. Params are read from the synced local
 * store on the calling thread. The double and area lists come from CityParamLoader as groups and
 * are flattened here into the flat lists the linked pickers filter by parent. submit validates
 * before it shows the loading dialog or sends anything.
 */
package presenter;

import com.squareup.okhttp.Request;
import com.zensalio.txsystem.bean.CityBean;
import com.zensalio.txsystem.bean.ParamBean;

import app.form.TestAddViewModel;
import app.remote.CityParamLoader;
import app.result.ApiResult;
import app.validation.Validator;
import contract.TestAddView;
import http.HttpClient;
import json.ResultParser;
import param.ParamStore;
import service.CityParamService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The add form's wheel data and its submission. The wheel lists are filled before the call returns;
 * the linked levels come flat, each item under its parent.
 */
public class TestAddPresenter {
    private final TestAddView view;
    private final CityParamService model = new CityParamLoader();

    public TestAddPresenter(TestAddView view) {
        this.view = view;
    }

    /** The synced params under the one whose value is pid. */
    public void loadParams(String pid, List<ParamBean> out) {
        out.addAll(new ParamStore().findByPid(pid));
    }

    public void loadDoubleParams(List<ParamBean> first, List<ParamBean> second) {
        List<List<ParamBean>> groups = new ArrayList<>();
        // Flattening keeps the group order; the double picker finds each child's parent by pid, so
        // the grouping itself is not needed.
        model.groupParams(first, groups);
        for (List<ParamBean> group : groups) {
            second.addAll(group);
        }
    }

    public void loadAreas(List<CityBean> provinces, List<CityBean> cities, List<CityBean> areas) {
        List<List<CityBean>> cityGroups = new ArrayList<>();
        List<List<List<CityBean>>> areaGroups = new ArrayList<>();
        // Cities come in groups and areas in two-deep nested groups; both are flattened, and the
        // triple picker links them through each parent's children list.
        model.buildCityTree(provinces, cityGroups, areaGroups);
        for (List<CityBean> group : cityGroups) {
            cities.addAll(group);
        }
        for (List<List<CityBean>> groups : areaGroups) {
            for (List<CityBean> group : groups) {
                areas.addAll(group);
            }
        }
    }

    /** Checks the form's rules, then sends it. */
    public void submit(TestAddViewModel form) {
        String broken = Validator.check(form);
        if (broken != null) {
            // 406 with the validator's message; nothing is sent and no loading dialog is shown.
            view.onError(406, broken);
            return;
        }
        view.showLoadingDialog();
        model.sendUndo(form, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(Request request, IOException e) {
                // The loading dialog is closed on both outcomes before the view hears of them; 404
                // means the request itself failed.
                view.dismissLoadingDialog();
                view.onError(404, null);
            }

            @Override
            public void onSuccess(String body) {
                view.dismissLoadingDialog();
                ApiResult result = ResultParser.parse(body);
                if (result != null && "1".equals(result.getCode())) {
                    view.onSubmitSuccess();
                } else {
                    // 405 for a reply that did not parse or whose code is not "1".
                    view.onError(405, null);
                }
            }
        });
    }
}
