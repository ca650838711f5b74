-- The business database on SQL Server: every table and column that the app's SQL names, typed as
-- the app reads and writes them. Columns that the app adds to, where an insert leaves them out,
-- start at 0.

CREATE TABLE SystemUser (
    stUserID NVARCHAR(50) NOT NULL PRIMARY KEY,
    stPassword NVARCHAR(50),
    lnRoleID INT
);

-- One row of counters: the last item number, document number and invoice number given out.
CREATE TABLE SerialNo (
    MastItem INT NOT NULL DEFAULT 0,
    Grn INT NOT NULL DEFAULT 0,
    lnNo1 INT NOT NULL DEFAULT 0
);

CREATE TABLE MastItem (
    lnCommonSerialNo INT NOT NULL PRIMARY KEY,
    stItemCode NVARCHAR(50),
    stItemCode1 NVARCHAR(50),
    stItemDescription1 NVARCHAR(200),
    stBarCode NVARCHAR(50),
    stBarcodeLabelPrice NVARCHAR(50),
    dbPurchasePrice FLOAT,
    dbSellingPrice FLOAT,
    dbWholeSalesPrice FLOAT,
    dbVIPPrice FLOAT,
    dbMinWholeSalesPrice FLOAT,
    stUOM1 NVARCHAR(20),
    stCategory NVARCHAR(50),
    stUserID NVARCHAR(50),
    stDepartment NVARCHAR(50),
    dbCurrent FLOAT NOT NULL DEFAULT 0,
    nTotalPR FLOAT NOT NULL DEFAULT 0,
    stWebUpdateStatus NVARCHAR(10),
    inKOT INT NOT NULL DEFAULT 0,
    olPhoto IMAGE
);

CREATE TABLE tblMasterLedgers (
    inCode INT NOT NULL PRIMARY KEY,
    stCode NVARCHAR(20) NOT NULL,
    stDescription NVARCHAR(100),
    dbBalance FLOAT NOT NULL DEFAULT 0,
    stType NVARCHAR(20),
    stPriceScheme NVARCHAR(5)
);

-- A table of the restaurant. lnDocNo is the open bill on it, 0 when it is vacant.
CREATE TABLE tblTables (
    id INT NOT NULL PRIMARY KEY,
    stTableID NVARCHAR(20) NOT NULL,
    lnDocNo INT NOT NULL DEFAULT 0,
    dbAmount FLOAT NOT NULL DEFAULT 0,
    inItemSerialNo INT NOT NULL DEFAULT 0,
    stInvoiceNo NVARCHAR(20),
    stDeviceName NVARCHAR(100),
    stNote NVARCHAR(200),
    inSendKTO INT NOT NULL DEFAULT 0
);

-- The head of a sales document (bill or invoice).
CREATE TABLE tblTTMaster (
    lnDOCNo INT NOT NULL,
    lnPONo INT,
    stCode NVARCHAR(20),
    stLedgerName NVARCHAR(100),
    stCustomerCode NVARCHAR(20),
    stCustomerName NVARCHAR(100),
    dbTotal FLOAT NOT NULL DEFAULT 0,
    dbDiscountRate FLOAT,
    dbCash FLOAT,
    stSupplierInvoiceNo NVARCHAR(20),
    stUserID NVARCHAR(50),
    byDeliveryStatus TINYINT,
    daDate DATETIME,
    stMachineID NVARCHAR(100),
    stSartTime NVARCHAR(20),
    stEndTime NVARCHAR(20),
    dbDr FLOAT,
    dbCr FLOAT,
    dbBalance FLOAT,
    stDescription NVARCHAR(200),
    stMonthYear NVARCHAR(10),
    dbCredtiCard FLOAT,
    stType NVARCHAR(20),
    stCardNo NVARCHAR(20),
    stTime NVARCHAR(20),
    stEntryOrigin NVARCHAR(20),
    stNote NVARCHAR(200),
    stType2 NVARCHAR(20),
    stCasCheMix NVARCHAR(10),
    stSMSsent NVARCHAR(5),
    byPost TINYINT NOT NULL DEFAULT 0
);

-- The lines of a sales document.
CREATE TABLE tblTTItemDetails (
    inItemNo INT,
    lnGINNo INT,
    lnCommonSerialNo INT NOT NULL,
    stItemDescription NVARCHAR(200),
    dbSellingPrice FLOAT,
    dbSoldPrice FLOAT,
    dbPurchasePrice FLOAT,
    dbQuantity FLOAT,
    dbItemTotal FLOAT,
    daTdate DATETIME,
    stUOM1 NVARCHAR(20),
    lnDOCNo INT NOT NULL,
    dbItemDiscount FLOAT,
    stInvoiceNoGrnNo NVARCHAR(20),
    stMachineID NVARCHAR(100),
    stTType NVARCHAR(20),
    stWebUpdateStatus NVARCHAR(10),
    stBranch NVARCHAR(10),
    stDepartment NVARCHAR(50)
);
