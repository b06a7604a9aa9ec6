/*
 * Shows the order step: fields described in custom.xml, a copies spinner, a voucher field and a
 * price breakdown. The constructor finds the page's field description and loads saved values, then
 * builds a FieldGroup over two Properties sets. orderProperties collects the order values;
 * saveProperties is loaded from and stored to orderStartKey. applyTitle builds those fields plus
 * the order group, then updateTotals recomputes prices through the OrderExporter and writes both
 * the labels and orderProperties. getStartClass checks the fields and voucher and saves them, and
 * only then allows moving on to TermsPage.
 */
package de.ixvadex.CreativCenter.app.order.wizard;

import de.ixvadex.CreativCenter.app.AppComponents;
import de.ixvadex.CreativCenter.app.AppProperties;
import de.ixvadex.CreativCenter.app.Fonts;
import de.ixvadex.CreativCenter.app.ThemeColors;
import de.ixvadex.CreativCenter.app.core.AppServices;
import de.ixvadex.CreativCenter.app.core.MainApplication;
import de.ixvadex.CreativCenter.app.core.order.OrderExporter;
import de.ixvadex.CreativCenter.app.fields.FieldGroup;
import de.ixvadex.CreativCenter.app.wizard.DialogBase;
import de.ixvadex.CreativCenter.app.wizard.WizardDialog;
import de.ixvadex.basic.DebugLog;
import de.ixvadex.basic.FileUtils;
import de.ixvadex.basic.StringUtil;
import de.ixvadex.basic.ui.SwtUtil;
import de.ixvadex.basic.xml.XPathQuery;
import de.ixvadex.settings.PathSettings;
import de.ixvadex.doc.order.OrderArchive;
import de.ixvadex.doc.order.ValidityChecker;

import java.util.Properties;

import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Text;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class CustomerDataPage extends DialogBase {

        private static PathSettings settings = AppComponents.getInstance().getCoreComponent();
	private String customXmlPath;
	private String pageName;
	private Properties orderProperties;
	private Properties saveProperties;
	/**
	 * File path for the saved field values, built as app dir + "OrderStart" + "." + properties
	 * extension; with app dir "/app/" and extension "properties" it is
	 * "/app/OrderStart.properties".
	 */
	public static final String orderStartKey = new StringBuilder(String.valueOf(settings.getAppDir())).append("OrderStart").append(".").append(settings.getExtensionPropertiesFile()).toString();
	static final ThemeColors appSettings = AppComponents.getInstance().getThemeColors();
	private AppServices appContext;
	private OrderExporter priceCalculator;
	/**
	 * Quantity used in every price call; starts at 1 to match the spinner's initial selection set
	 * in applyTitle.
	 */
	int copies;
	protected Spinner copiesSpinner;
	private Label voucherLabel;
	private Label priceLabel;
	private Label sumLabel;
	protected Text voucherText;
	private static final ThemeColors themeColors = AppComponents.getInstance().getThemeColors();
	/**
	 * Stays null when the constructor cannot find exactly one dialog node or cannot load the saved
	 * values.
	 */
	private FieldGroup layoutSettings;

	public CustomerDataPage(Composite parent, WizardDialog holder, Boolean wizard) {
		super(parent, holder, wizard);
		this.orderProperties = new Properties();
		this.saveProperties = new Properties();
		this.appContext = MainApplication.notifyItems();
		this.priceCalculator = appContext.getOrderExporter();
		this.copies = 1;
		this.customXmlPath = OrderArchive.archiveFile("custom.xml", "custom.dll");
		this.pageName = "OrderStart";
		// The back target is kept in the shared data map under "previous", so a rebuilt page keeps
		// the same one; on first use it falls back to the page the holder is showing and stores
		// that.
		this.contentClass = (Class) data.get("previous");
		boolean flag1;
		if (this.contentClass == null) {
			this.contentClass = holder.currentPageType;
			data.put("previous", this.contentClass);
		}
		this.resultClass = TermsPage.class;
		this.name = this.pageName;
		this.title = "Bestellung - Ihre Daten";
		CustomerDataPage self = this;
		XPathQuery pathQuery = XPathQuery.getInstance();
		// With pageName "OrderStart" the query is /wizard/dialog[@name='OrderStart'].
		String query = new StringBuilder("/wizard/dialog[@name='").append(self.pageName).append("']").toString();
		NodeList nodeList1;
		int i;
		flag1 = true;
		// Exactly one match is required; zero or several matches log the query and skip building
		// the field group.
		if((i = (nodeList1 = pathQuery.selectNodes(query, self.customXmlPath)).getLength()) != 1){
			DebugLog.log(query, 1, self);
			flag1 = false;
		}
		else if(!FileUtils.loadProperties(self.saveProperties, orderStartKey)){
			flag1 = false;
		}
		else {
			Node node;
			node = nodeList1.item(0);
			// The FieldGroup works on both Properties sets shared with this page and gets a
			// RefreshRequestListener bound to this page.
			self.layoutSettings = new FieldGroup(node, self.getComposite(), self.orderProperties, self.saveProperties, new RefreshRequestListener(self), themeColors);
		}
		if(!flag1)
			return;
	}

	@Override
	protected final void applyTitle() {
		super.applyTitle();
		// The customer fields are built first, so the order group comes after them in the
		// composite's child order.
		this.layoutSettings.build();
		Group order = new Group(getComposite(), 0);
		order.setFont(Fonts.smallBoldFont);
		order.setText("Bestellung");
		GridData orderData;
		orderData = new GridData();
		orderData.horizontalSpan = 1;
		// Alignment 4 is SWT.FILL, stretching the group across its cell.
		orderData.horizontalAlignment = 4;
		orderData.verticalAlignment = 4;
		orderData.grabExcessHorizontalSpace = true;
		order.setLayoutData(orderData);
		CustomerDataPage page = this;
		Composite composite = page.getComposite();
		Composite orderComposite = order;
		orderComposite.setLayout(new FormLayout());
		Label copiesLabel = new Label(orderComposite, 0);
		copiesLabel.setFont(Fonts.smallFont);
		copiesLabel.setText("Anzahl Exemplare:");
		FormData numcopiesLabelData;
		(numcopiesLabelData = new FormData()).right = new FormAttachment(0, page.layoutSettings.border);
		numcopiesLabelData.top = new FormAttachment(0, page.layoutSettings.margin);
		copiesLabel.setLayoutData(numcopiesLabelData);
		page.copiesSpinner = new Spinner(orderComposite, 2048);
		page.copiesSpinner.setFont(Fonts.smallFont);
		page.copiesSpinner.addSelectionListener(new QuantitySelectionListener(page));
		FormData formData1;
		(formData1 = new FormData()).left = new FormAttachment(0, page.layoutSettings.border + page.layoutSettings.spacingH);
		formData1.top = new FormAttachment(0, page.layoutSettings.margin);
		page.copiesSpinner.setLayoutData(formData1);
		// Starts at 1, matching the copies field's default.
		page.copiesSpinner.setSelection(1);
		page.voucherLabel = new Label(orderComposite, 0);
		page.voucherLabel.setFont(Fonts.smallFont);
		page.voucherLabel.setText("Gutschein:");
		FormData voucherLabelData;
		(voucherLabelData = new FormData()).right = new FormAttachment(0, page.layoutSettings.border);
		// Each row is placed spacingV below the control above it.
		voucherLabelData.top = new FormAttachment(page.copiesSpinner, page.layoutSettings.spacingV);
		page.voucherLabel.setLayoutData(voucherLabelData);
		page.voucherText = new Text(orderComposite, 2050);
		page.voucherText.setFont(Fonts.smallFont);
		FormData voucherTextData2;
		(voucherTextData2 = new FormData()).left = new FormAttachment(0, page.layoutSettings.border + page.layoutSettings.spacingH);
		voucherTextData2.top = new FormAttachment(page.copiesSpinner, page.layoutSettings.spacingV);
		// The voucher field is fixed to 150 pixels wide.
		voucherTextData2.right = new FormAttachment(0, page.layoutSettings.border + page.layoutSettings.spacingH + 150);
		page.voucherText.setLayoutData(voucherTextData2);
		page.voucherText.addModifyListener(new OrderCodeListener(page));
		// Style 131072 is SWT.RIGHT; the right-aligned legend and value labels line up with the
		// padded strings from updateTotals.
		Label priceLabel = new Label(orderComposite, 131072);
		priceLabel.setFont(Fonts.smallFont);
		// The four legend lines match, in order, the four value lines that updateTotals writes
		// into priceLabel.
		priceLabel.setText("Preis:\r\nRabatt:\r\nVersand:\r\nGutschein:");
		FormData priceLabelData;
		(priceLabelData = new FormData()).right = new FormAttachment(0, page.layoutSettings.border);
		priceLabelData.top = new FormAttachment(page.voucherText, page.layoutSettings.spacingV);
		priceLabel.setLayoutData(priceLabelData);
		page.priceLabel = new Label(orderComposite, 131072);
		page.priceLabel.setFont(Fonts.smallFont);
		FormData priceLabelData2;
		(priceLabelData2 = new FormData()).left = new FormAttachment(0, page.layoutSettings.border + page.layoutSettings.spacingH);
		priceLabelData2.top = new FormAttachment(page.voucherText, page.layoutSettings.spacingV);
		priceLabelData2.right = new FormAttachment(0, page.layoutSettings.border + page.layoutSettings.spacingH + 80);
		page.priceLabel.setLayoutData(priceLabelData2);
		Label sumLabel = new Label(orderComposite, 131072);
		sumLabel.setFont(Fonts.smallFont);
		sumLabel.setText("SUMME:\r\n\r\n");
		FormData sumLabelData;
		(sumLabelData = new FormData()).right = new FormAttachment(0, page.layoutSettings.border);
		sumLabelData.top = new FormAttachment(priceLabel, page.layoutSettings.spacingV);
		sumLabel.setLayoutData(sumLabelData);
		page.sumLabel = new Label(orderComposite, 131072);
		page.sumLabel.setFont(Fonts.smallFont);
		page.sumLabel.setFont(Fonts.smallBoldFont);
		FormData sumLabelData2;
		(sumLabelData2 = new FormData()).left = new FormAttachment(0, page.layoutSettings.border + page.layoutSettings.spacingH);
		sumLabelData2.top = new FormAttachment(priceLabel, page.layoutSettings.spacingV);
		sumLabelData2.right = new FormAttachment(0, page.layoutSettings.border + page.layoutSettings.spacingH + 80);
		page.sumLabel.setLayoutData(sumLabelData2);
		CustomerDataPage self = page;
		// Fills the price labels before layout so the first layout sizes them with their text.
		self.updateTotals();
		orderComposite.layout();
		composite.layout();
	}

	/**
	 * Recomputes the whole breakdown from the current copies, voucher and country, then writes the
	 * results to orderProperties and to the two value labels.
	 */
	final void updateTotals() {
		String sCountry;
		// The delivery country is used; the billing country replaces it when the delivery country
		// is missing or empty.
		if ((sCountry = this.orderProperties.getProperty("deliveryAddressCountry")) == null)
			sCountry = this.orderProperties.getProperty("billingAddressCountry");
		else if (sCountry.equals(""))
			sCountry = this.orderProperties.getProperty("billingAddressCountry");

		float amount = 0.0F;

		// The voucher field carries the checked coupon, if any
		ValidityChecker checker;
		// The coupon value is stored in hundredths; getAmount() 1500 gives 15.0. Without a checker
		// the coupon stays 0.
		if((checker = ((ValidityChecker) voucherText.getData("scp"))) != null)
			amount = checker.getAmount() * 0.01F;

		float fItemPrice;
		// Goods price for all copies; the remaining figures are derived from it and from the
		// quantity.
		fItemPrice = priceCalculator.getTotal(copies);
		float discount;
		discount = priceCalculator.getSurcharge(fItemPrice, copies);
		float shipping_cost;
		shipping_cost = priceCalculator.getRate(sCountry, fItemPrice);
		float total;
		// The total is computed by the exporter from copies, country and coupon, not by summing
		// the figures above.
		total = priceCalculator.computeTotal(copies, sCountry, checker);

		String itemPriceSTR = StringUtil.formatCurrency(fItemPrice);
		// Values are left-padded to 10 characters so the lines in the right-aligned label keep the
		// same width.
		itemPriceSTR = StringUtil.padLeft(itemPriceSTR, 10, ' ');

		// The discount is printed as its raw float value and shown with a percent sign, not as
		// currency.
		String discountSTR = StringUtil.padLeft(new StringBuilder(String.valueOf(discount)).toString(), 10, ' ');

		String sCoupon = StringUtil.formatCurrency(amount);
		sCoupon = StringUtil.padLeft(sCoupon, 10, ' ');

		String shipping_costSTR = StringUtil.formatCurrency(shipping_cost);
		shipping_costSTR = StringUtil.padLeft(shipping_costSTR, 10, ' ');

		String totalSTR = StringUtil.formatCurrency(total);
		totalSTR = StringUtil.padLeft(totalSTR, 10, ' ');

		// orderArticlePrice is the price for a single copy, taken from getTotal(1).
		orderProperties.setProperty("orderArticlePrice", String.valueOf(priceCalculator.getTotal(1)));
		orderProperties.setProperty("orderPrice", String.valueOf(fItemPrice));
		orderProperties.setProperty("orderDiscount", String.valueOf(discount));
		orderProperties.setProperty("orderCouponAmount", String.valueOf(amount));
		orderProperties.setProperty("orderShipping", String.valueOf(shipping_cost));
		orderProperties.setProperty("orderSum", String.valueOf(total));
		orderProperties.setProperty("orderNumber", String.valueOf(copies));
		orderProperties.setProperty("orderCoupon", voucherText.getText());
		// Requires resellerKey to exist in the user properties, because Properties does not accept
		// a null value.
		orderProperties.setProperty("resellerKey", AppProperties.getUserProperties().getProperty("resellerKey"));

		// Line order is price, discount, shipping, coupon, matching the legend set in applyTitle.
		this.priceLabel.setText(new StringBuilder(" ").append(itemPriceSTR).append(" €\r\n")
				.append("-").append(discountSTR).append(" %\r\n")
				.append("+").append(shipping_costSTR).append(" €\r\n-")
				.append(sCoupon).append(" €").toString());

		this.sumLabel.setText(new StringBuilder(String.valueOf(totalSTR)).append(" €").toString());
	}

	@Override
	protected final void buildContent() {
		// Refreshes the breakdown from the current inputs each time the content is built.
		updateTotals();
	}

	@Override
	public final boolean validate() {
		// Always passes; the page's real checks run in getStartClass.
		return true;
	}

	/**
	 * Returns the next page only when all checks and saves succeed; otherwise it shows a message
	 * and returns null, so the wizard stays on this page.
	 */
	@Override
	public final Class getStartClass() {
		boolean bl_orderSelected;
		bl_orderSelected = (layoutSettings.isValid());
		if (bl_orderSelected) {
			ValidityChecker checker1;
			// Without a voucher checker attached to the text field, only the field group's
			// validity counts.
			if ((checker1 = ((ValidityChecker) voucherText.getData("scp"))) != null) {
				boolean bl_couponValid;
				bl_couponValid = checker1.isValid();
				bl_orderSelected = bl_couponValid;
			}
		}
		if (!bl_orderSelected) {
			Display display;
			display = SwtUtil.getDisplay();
			ShowIncompleteMessage notifier;
			notifier = new ShowIncompleteMessage(this);
			// The message is shown later through asyncExec, so this method returns null first.
			display.asyncExec(notifier);
			return null;
		} else {
			CustomerDataPage self = this;
			boolean bl_okAndSaved = false;
			// Fields are saved into the shared Properties before the file is written, so the
			// stored file holds what save() produced.
			bl_okAndSaved = self.layoutSettings.save();
			// The exporter receives the order values even when a later save step fails.
			self.priceCalculator.setProperties(self.orderProperties);
			// A failed file write turns the whole save into a failure, even when the fields saved.
			if (!FileUtils.storeProperties(self.saveProperties, orderStartKey)) {
				DebugLog.log("save prop failed", 1, self);
				bl_okAndSaved = false;
			}
			if (!bl_okAndSaved) {
				SwtUtil.getDisplay().asyncExec(new SaveErrorNotifier(this));
				return null;
			}
		}
		// TermsPage, set in the constructor.
		return this.resultClass;
		
	}

	@Override
	public final Class getResultClass() {
		return this.contentClass;
	}

	@Override
	public final boolean isFirst() {
		return false;
	}

	@Override
	public final boolean isLast() {
		return true;
	}

	@Override
	public final boolean isSkippable() {
		return false;
	}

	@Override
	public final void release() {
	}
}
