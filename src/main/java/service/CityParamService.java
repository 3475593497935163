package service;

import com.zensalio.txsystem.bean.CityBean;
import com.zensalio.txsystem.bean.ParamBean;

import app.form.TestAddViewModel;
import http.HttpClient;

import java.util.List;

/**
 * The add form's data: the area tree and grouped params for its wheels, params kept by flag, and
 * the form's submission.
 */
public interface CityParamService {
    /**
     * list replaces the params kept earlier under the same flag; params under other flags stay.
     */
    void saveParams(String flag, List<ParamBean> list);

    /** Fills the three wheel levels: provinces, their cities, and the cities' streets. */
    void buildCityTree(List<CityBean> provinceList, List<List<CityBean>> cityList,
                       List<List<List<CityBean>>> streetList);

    void sendUndo(TestAddViewModel model, HttpClient.ResponseCallback callback);

    /** Fills the root params and, for each, its children. */
    void groupParams(List<ParamBean> first, List<List<ParamBean>> second);
}
