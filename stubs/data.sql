-- Start data for the SQL Server stand-in (stubs/java/sqlserver): a user, items with units,
-- barcodes and prices, a debtor and the cash account with their price schemes, and two tables.
INSERT INTO SystemUser (stUserID, stPassword, lnRoleID) VALUES ('admin', 'admin123', 1);

INSERT INTO SerialNo (MastItem, Grn, lnNo1) VALUES (3, 100, 41);

INSERT INTO MastItem (lnCommonSerialNo, stItemCode, stItemCode1, stItemDescription1, stBarCode,
    stBarcodeLabelPrice, dbPurchasePrice, dbSellingPrice, dbWholeSalesPrice, dbVIPPrice,
    dbMinWholeSalesPrice, stUOM1, stCategory, stUserID, stDepartment, dbCurrent, nTotalPR)
VALUES
    (1, '1', '1', 'Soap 500g', '4792001000015', '200', 150, 200, 190, 180, 170, 'NOS', 'Grocery', 'admin', 'Shop', 10, 10),
    (2, '2', '2', 'Tea 100g', '4792001000022', '350', 280, 350, 330, 320, 300, 'PKT', 'Grocery', 'admin', 'Shop', 25, 25),
    (3, '3', '3', 'Rice 1kg', '4792001000039', '240', 200, 240, 230, 225, 220, 'KG', 'Grocery', 'admin', 'Kitchen', 50, 50);

INSERT INTO tblMasterLedgers (inCode, stCode, stDescription, dbBalance, stType, stPriceScheme)
VALUES
    (1, 'CASH001000', 'Cash Account', 0, 'Cash', '0'),
    (2, 'DEB001', 'Silva Traders', 0, 'Debtor', '1'),
    (3, 'SUP001', 'Lanka Suppliers', 0, 'Creditor', '0');

INSERT INTO tblTables (id, stTableID, lnDocNo, dbAmount, inItemSerialNo, stInvoiceNo, stDeviceName, stNote, inSendKTO)
VALUES
    (1, 'T1', 0, 0, 0, '', '', '', 0),
    (2, 'T2', 0, 0, 0, '', '', '', 0);
